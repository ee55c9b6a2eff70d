package ad.banner.view2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ads.express.util.NativeAdUtils;
import ads.express.util.res.AdPlaceholders;
import app.image.loader2.ImageLoader;
import app.nativead.core.NativeAdInfo;
import app.ads.sdk.SdkManager;
import app.strings.StringCipher;
import app.util3.BitmapUtils;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class AdLoadListener implements NativeADUnifiedListener {
    public final NativeAdManager manager;
    public final AdItem item;

    public AdLoadListener(NativeAdManager manager, AdItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> dataList) {
        item.markLoaded();
        String initLog = item.getScene() + StringCipher.decode(new byte[]{}, 55);
        LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 225), initLog);
        if (dataList != null && dataList.size() > 0 && dataList.get(0) != null) {
            NativeUnifiedADData data = dataList.get(0);
            if (data != null && data.getExtraInfo() != null) {
                if (!TextUtils.isEmpty((String) data.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 154)))) {
                    item.reportEvent(StringCipher.decode(new byte[]{}, 162), (String) data.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 222)));
                }
            }
            if (data != null) {
                String apkInfoUrl = data.getApkInfoUrl();
                String loadedLog = StringDecoder.decode(new byte[]{}, 219) + apkInfoUrl;
                LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 25), loadedLog);
                EventReporter.recordEvent(item, apkInfoUrl,
                        item.isBidding() ? data.getECPM() + "" : item.getFloorPrice() + "");
            }
            NativeAdManager.getAds(manager).put(item.getId(), data);
            NativeAdInfo info = new NativeAdInfo(AdLayerManager.getInstance().getApplication(), item);
            info.setData(data);
            info.setTitle(data.getTitle());
            info.setDesc(data.getDesc());
            info.setButtonText(data.isAppAd() ? StringDecoder.decode(new byte[]{}, 224) : StringDecoder.decode(new byte[]{}, 143));
            Bitmap placeholder = BitmapUtils.decodeResource(
                    SdkManager.instance().getContext().getResources(),
                    AdPlaceholders.IMAGE);
            info.setLogoBitmap(NativeAdManager.setBitmapAlpha(placeholder, 1));
            NativeAdUtils.logPictureSize(info, data);
            String iconUrl = data.getIconUrl();
            if (iconUrl == null) iconUrl = data.getImgUrl();
            if (iconUrl == null && data.getImgList() != null && data.getImgList().size() > 0) {
                iconUrl = data.getImgList().get(0);
            }
            if (iconUrl != null) info.setIconUrl(iconUrl);
            int patternType = data.getAdPatternType();
            String imgUrl = data.getImgUrl();
            if (imgUrl == null && data.getImgList() != null && data.getImgList().size() > 0) {
                imgUrl = data.getImgList().get(0);
            }
            if (imgUrl != null && NativeAdManager.getAspectRatio(manager) == 1.0f) {
                new ImageLoader().loadImageDefault(AdLayerManager.getInstance().getApplication(), imgUrl, new AspectRatioImageCallback(this));
            }
            String renderType;
            if (patternType != 1) {
                if (patternType == 2) {
                    LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 32));
                    if (imgUrl != null) {
                        List<String> images = new ArrayList<>();
                        images.add(imgUrl);
                        info.setImageList(images);
                        info.setRenderType(StringDecoder.decode(new byte[]{}, 191));
                        data.pauseVideo();
                        FrameLayout adContainer = new NativeAdContainer(AdLayerManager.getInstance().getApplication());
                        adContainer.addView(new MediaView(AdLayerManager.getInstance().getApplication()), new FrameLayout.LayoutParams(-1, -1));
                        info.setMediaView(adContainer);
                    } else {
                        item.fail("", StringDecoder.decode(new byte[]{}, 135));
                        return;
                    }
                } else if (patternType == 3) {
                    LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 246), StringCipher.decode(new byte[]{}, 41));
                    if (data.getImgList() != null && data.getImgList().size() > 0) {
                        info.setImageList(data.getImgList());
                        info.setRenderType(StringDecoder.decode(new byte[]{}, 132));
                    } else {
                        item.fail("", StringDecoder.decode(new byte[]{}, 204));
                        return;
                    }
                } else if (patternType != 4) {
                    LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 126), StringCipher.decode(new byte[]{}, 79));
                    item.fail("", StringCipher.decode(new byte[]{}, 9));
                    return;
                }
            } else {
                LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 123), StringCipher.decode(new byte[]{}, 65));
            }
            // Patterns 1 and 4 show only the first image
            if (patternType == 1 || patternType == 4) {
                LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 114));
                if (imgUrl == null) {
                    item.fail("", StringDecoder.decode(new byte[]{}, 83));
                    return;
                }
                List<String> images = new ArrayList<>();
                images.add(imgUrl);
                info.setImageList(images);
                renderType = StringDecoder.decode(new byte[]{}, 217);
                info.setRenderType(renderType);
            }

            NativeAdUtils.processExtraInfo(info, data);
            info.setRegisterViewListener(new AdRegisterCallback(this, data, info));
            item.setNativeCloseCallback(new AdItem.NativeCloseCallback() {
                @Override
                public void nativeClose() {
                    data.destroy();
                    LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 74), StringCipher.decode(new byte[]{}, 45));
                }
            });
            if (!item.isBidding()) {
                item.onAdReady(info);
                return;
            }
            item.setBidCallback(new AdBidListener(this, info, data));
            if (data.getECPM() != -1) {
                item.setEcpm(data.getECPM());
            } else {
                item.fail("", StringCipher.decode(new byte[]{}, 150));
            }
            return;
        }
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 139));
        item.fail("", StringDecoder.decode(new byte[]{}, 166));
    }

    @Override
    public void onNoAD(AdError error) {
        String failLog = StringDecoder.decode(new byte[]{}, 103) + error.getErrorCode() + StringCipher.decode(new byte[]{}, 1) + error.getErrorMsg();
        LogHelper.debug(StringCipher.decode(new byte[]{}, 150), failLog);
        item.fail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }
}
