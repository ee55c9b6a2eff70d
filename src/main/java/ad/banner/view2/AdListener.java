/*
 * Handles the ad SDK's callbacks for one native express request and moves the ad item through its
 * lifecycle. onADLoaded takes the first returned view and caches it in the loader's adViews under
 * the item's ad id. It then records a load event with the view's download info URL and a price,
 * prepares video if needed, and calls render(). The SDK then answers with onRenderSuccess or
 * onRenderFail. onRenderSuccess fills the shared NativeAdInfo, then either gives the item a
 * BiddingCallback or reports a win at once. Load, no-ad and render failures all end in
 * item.onError.
 */
package ad.banner.view2;

import android.text.TextUtils;

import com.mv.bridge.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import app.util3.LogHelper;
import ad.bridge.AdLayerManager;
import ad.bridge.AdItem;
import app.nativead.core.NativeAdInfo;
import ad.secure.text.codec.impl.StringCipher;

import java.util.List;

/**
 * 广点通原生模板广告的回调监听器类。 用于处理广告加载、点击、展示等各种事件。
 */
public class AdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Owner of the adViews cache and width; ExposureRegister and LayoutMeasureListener reach it
     * through this field.
     */
    public final NativeExpressLoader loader;
    public final AdItem item;
    /**
     * Created per load in NativeExpressLoader.loadAd and filled in onRenderSuccess;
     * BiddingCallback reads it when reporting a win.
     */
    public final NativeAdInfo nativeInfo;

    public AdListener(NativeExpressLoader loader, AdItem adItem, NativeAdInfo nativeInfo) {
        this.loader = loader;  // 用于加载和管理广告视图
        this.item = adItem;    // 广告项配置信息
        this.nativeInfo = nativeInfo;  // 原生广告信息对象
    }

    /**
     * 广告被点击时的回调。
     * 1. 记录日志
     * 2. 上报点击事件
     * @param view 广告视图对象
     */
    @Override
    public void onADClicked(NativeExpressADView view) {
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 226),
                StringDecoder.decryptToString(new byte[]{}, 181));
        item.reportClick();
    }

    /**
     * 广告关闭时的回调。
     * 1. 记录日志
     * 2. 启动原生渲染
     * 3. 上报关闭事件
     * @param view 广告视图对象
     */
    @Override
    public void onADClosed(NativeExpressADView view) {
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 242),
                StringCipher.decode(new byte[]{}, 113));
        // Native rendering restarts only when the item's render type matches this value; the close
        // event and onClosed run for every type.
        if (item.getRenderType().equals(StringCipher.decode(new byte[]{}, 142))) {
            item.startNativeRender();
        }
        // The close event goes to the global AdLayerManager before the item itself is told it
        // closed.
        AdLayerManager.getInstance().reportEvent(item.getEventName());
        item.onClosed();
    }

    /**
     * 广告曝光时的回调。
     * 1. 记录日志
     * 2. 上报曝光事件
     * 3. 立即上报事件记录
     * @param view 广告视图对象
     */
    @Override
    public void onADExposure(NativeExpressADView view) {
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 226),
                StringCipher.decode(new byte[]{}, 160));
        item.onExposed();
        // Runs after onExposed and gets the same item that EventReporter.recordEvent was given
        // when the ad loaded.
        EventReporter.flushRecords(item);
    }

    /**
     * 点击离开应用时的回调。
     * 1. 记录日志
     * @param view 广告视图对象
     */
    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 112),
                StringCipher.decode(new byte[]{}, 17));
    }

    /**
     * 广告加载成功时的回调。
     * 1. 记录日志
     * 2. 更新广告视图缓存
     * 3. 记录事件
     * 4. 处理视频广告
     * @param list 广告视图列表
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        String adInfoMsg = StringCipher.decode(new byte[]{}, 10) + item.getAdId();
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 203),
                adInfoMsg);
        // onLoaded fires before the list is checked, so an empty list yields onLoaded followed by
        // onError.
        item.onLoaded();
        if (list.size() > 0) {
            // Only the first view is used; loadAD(1) in NativeExpressLoader asks for one ad.
            NativeExpressADView adView = list.get(0);
            // The extra is copied only when the view and its extras map exist and the value is a
            // non-empty string; a value of another type makes the cast throw.
            if (adView != null && adView.getExtraInfo() != null && !TextUtils.isEmpty((String) adView.getExtraInfo().get(
                    StringDecoder.decryptToString(new byte[]{}, 143)))) {
                item.putExtra(StringCipher.decode(new byte[]{}, 137),
                        (String) adView.getExtraInfo().get(StringCipher.decode(new byte[]{}, 189)));
            }
            // Stored even when adView is null; ExposureRegister later reads this entry's ECPM and
            // removes it, and releaseAd removes it otherwise.
            NativeExpressLoader.getAdViews(loader).put(item.getAdId(), adView);
            // 上报下载信息与价格
            if (adView != null) {
                String apkInfoUrl = adView.getApkInfoUrl();
                String apkInfoMsg = StringDecoder.decryptToString(new byte[]{}, 159) + apkInfoUrl;
                LogHelper.debugWithTrace(
                        StringDecoder.decryptToString(new byte[]{}, 153),
                        apkInfoMsg);
                // Bidding items record the SDK's price for this view; others record the item's
                // fallback eCPM, and both become strings by concatenation, e.g. 150 gives "150".
                if (item.isBidding()) {
                    EventReporter.recordEvent(item, apkInfoUrl, adView.getECPM() + "");
                } else {
                    EventReporter.recordEvent(item, apkInfoUrl, item.getFallbackEcpm() + "");
                }
            }
            // 处理视频广告
            assert adView != null;
            // Pattern type 2 is the case handled as video: the video is preloaded and a
            // VideoListener sharing this item receives media events before rendering starts.
            if (adView.getBoundData().getAdPatternType() == 2) {


                String adIdMessage = StringCipher.decode(new byte[]{}, 168)
                        + item.getAdId();
                LogHelper.debugPlain(
                        StringCipher.decode(new byte[]{}, 168),
                        adIdMessage);
                adView.preloadVideo();
                adView.setMediaListener(new VideoListener(this));
            }
            // Called for every non-empty list, video or not; the result arrives through
            // onRenderSuccess or onRenderFail.
            adView.render();
        } else {
            LogHelper.debug(
                    StringDecoder.decryptToString(new byte[]{}, 6),
                    StringDecoder.decryptToString(new byte[]{}, 110));
            // An empty list is reported without an SDK error code.
            item.onError("",
                    StringDecoder.decryptToString(new byte[]{}, 50));
        }
    }

    /**
     * 无广告时的回调。
     * 1. 记录错误日志
     * 2. 上报错误信息
     * @param error 广告错误信息
     */
    @Override
    public void onNoAD(AdError error) {
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 16),
                StringDecoder.decryptToString(new byte[]{}, 164));
        // The numeric SDK code is passed on as text, e.g. 102 becomes "102".
        item.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }

    /**
     * 渲染失败时的回调。
     * 1. 记录日志
     * 2. 上报渲染失败信息
     * @param view 广告视图对象
     */
    @Override
    public void onRenderFail(NativeExpressADView view) {
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 114),
                StringDecoder.decryptToString(new byte[]{}, 173));
        item.onError("",
                StringDecoder.decryptToString(new byte[]{}, 17));
    }

    /**
     * 渲染成功时的回调。
     * 1. 记录渲染信息
     * 2. 设置广告视图和数据
     * 3. 设置注册回调
     * 4. 设置关闭回调
     * 5. 处理竞价逻辑
     * @param view 广告视图对象
     */
    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        String height = StringDecoder.decryptToString(new byte[]{}, 128)
                + view.getHeight();
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 93),
                height);
        // The same rendered view serves as both data and media view of the shared info.
        nativeInfo.setData(view);
        nativeInfo.setMediaView(view);
        // Runs when the host registers the ad into a container; it sends the win notification and
        // starts layout measurement.
        nativeInfo.setRegisterListener(new ExposureRegister(this, view));
        // A close from the native side destroys this rendered view, which the callback captures.
        item.setNativeCloseCallback(new AdItem.NativeCloseCallback() {
            @Override
            public void nativeClose() {
                view.destroy();
                LogHelper.debugPlain(
                        StringCipher.decode(new byte[]{}, 124),
                        StringDecoder.decryptToString(new byte[]{}, 4));
            }
        });
        // Bidding items learn the outcome later through BiddingCallback; an ECPM of -1 is turned
        // into an error, any other value becomes the item's bid. Non-bidding items report a win
        // right away.
        if (item.isBidding()) {
            item.setBiddingCallback(new BiddingCallback(this, view));
            if (view.getECPM() == -1) {
                item.onError("",
                        StringDecoder.decryptToString(new byte[]{}, 192));
            } else {
                item.setBidEcpm(view.getECPM());
            }
        } else {
            item.reportWin(nativeInfo);
        }
    }
}
