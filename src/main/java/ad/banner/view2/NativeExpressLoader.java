/*
 * Starts one SDK native express request per loadAd call, with a width taken from the item's
 * extras, from preferences, or the default of 320. Each request gets its own AdListener, which
 * caches the loaded view in adViews keyed by ad id. ExposureRegister removes that entry on
 * registration; releaseAd removes it otherwise, first sending a loss notification for bidding
 * items. LayoutMeasureListener writes adWidth through setAdWidth, and loadAd overwrites it from
 * preferences.
 */
package ad.banner.view2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.mv.bridge.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

import app.util3.LogHelper;
import app.util3.PrefsStore;
import ad.bridge.AdLayerManager;
import ad.bridge.AdItem;
import app.nativead.core.NativeAdInfo;
import ads.box.config.AdConfig;
import ad.secure.text.codec.impl.StringCipher;

/**
 * 原生模板广告加载器负责加载广点通原生模板广告。
 */
public class NativeExpressLoader {
    // 广告宽度
    private int adWidth;
    // 存储已加载的原生模板广告视图
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    /**
     * Static accessors let the listener classes reach private state; setAdWidth returns the value
     * it stored.
     */
    public static int setAdWidth(NativeExpressLoader loader, int adWidth) {
        loader.adWidth = adWidth;
        return adWidth;
    }

    /**
     * Returns the raw array, so callers cast entries to NativeExpressADView.
     */
    public static SparseArray getAdViews(NativeExpressLoader loader) {
        return loader.adViews;
    }

    /**
     * 构建视频播放参数。
     *
     * @return 视频播放参数
     */
    private VideoOption buildVideoOption() {
        // Videos play muted, with cover image and progress bar and no detail page.
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
        // 设置自动播放时静音
        videoOptionBuilder.setAutoPlayMuted(true);
        // 设置详情页播放时静音
        videoOptionBuilder.setDetailPageMuted(true);
        // 设置自动播放策略
        videoOptionBuilder.setAutoPlayPolicy(1);
        // 关闭详情页播放功能
        videoOptionBuilder.setEnableDetailPage(false);
        // 允许显示封面图
        videoOptionBuilder.setNeedCoverImage(true);
        // 允许显示进度条
        videoOptionBuilder.setNeedProgressBar(true);

        return videoOptionBuilder.build();
    }

    public static int getAdWidth(NativeExpressLoader loader) {
        return loader.adWidth;
    }

    /**
     * 释放广告资源。
     *
     * @param adItem 广告配置项
     */
    public void releaseAd(AdItem adItem) {
        // A null item is ignored.
        if (adItem != null) {
            if (adItem.isBidding()) {
                // 上报竞败信息
                if (adViews.get(adItem.getAdId()) != null) {
                    // Only bidding items whose view is still cached get a loss notification; the
                    // entry is then removed for every non-null item, so a repeat call sends
                    // nothing.
                    adViews.get(adItem.getAdId()).sendLossNotification(
                            AdConfig.randomScaled(adViews.get(adItem.getAdId()).getECPM()), 1,
                            StringCipher.decode(new byte[]{}, 157));
                }
            }
            adViews.remove(adItem.getAdId());
        }
    }

    /**
     * 加载广告。
     *
     * @param adItem 广告配置项
     */
    public void loadAd(AdItem adItem) {
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 87),
                StringDecoder.decryptToString(new byte[]{}, 219));

        // 获取配置中的自定义宽度
        int adWidthValue = 0;
        Map<?, ?> extras = adItem.getExtras();
        // A missing or empty value keeps the width at 0; non-numeric text makes Integer.parseInt
        // throw NumberFormatException.
        String widthString = (String) extras.get(StringCipher.decode(new byte[]{}, 106));
        if (!TextUtils.isEmpty(widthString)) {
            adWidthValue = Integer.parseInt(widthString);
        }
        // Overwrites the field with the saved width, or 0 when none was saved.
        adWidth = PrefsStore.loadInt(
                StringDecoder.decryptToString(new byte[]{}, 124),
                StringDecoder.decryptToString(new byte[]{}, 218), 0);
        // Width order: an explicit extras width, then the saved width minus 30, then 320, always
        // with auto height. E.g. no extras and a saved 360 gives 330.
        ADSize adSize;
        // 设置广告宽高
        if (adWidthValue != 0){
            adSize = new ADSize(adWidthValue, ADSize.AUTO_HEIGHT);
        }else if  (adWidth != 0) {
            adSize = new ADSize(adWidth - 30, ADSize.AUTO_HEIGHT);
        } else {
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        String adSizeMsg =
                StringDecoder.decryptToString(new byte[]{}, 20)
                        + adSize.getWidth();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 47),
                adSizeMsg);

        // A fresh info object per load, handed to the AdListener that fills it when rendering
        // succeeds.
        NativeAdInfo nativeAdInfo = new NativeAdInfo(AdLayerManager.getInstance().getApplication(), adItem);
        nativeAdInfo.setRenderType(StringCipher.decode(new byte[]{}, 55));
        // 创建原生模板广告实例
        NativeExpressAD nativeExpressAD = new NativeExpressAD(
                AdLayerManager.getInstance().getApplication(), adSize, adItem.getPlacementId(), new AdListener(this, adItem, nativeAdInfo));
        // 设置视频播放策略
        nativeExpressAD.setVideoOption(buildVideoOption());
        // 设置最小视频时长（单位：秒）
        nativeExpressAD.setMinVideoDuration(5);
        // 设置最大视频时长（单位：秒）
        nativeExpressAD.setMaxVideoDuration(60);
        // 加载广告
        nativeExpressAD.loadAD(1);
    }
}
