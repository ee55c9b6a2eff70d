/*
 * Puts a full-screen splash ad from the bytedance open ad SDK on top of the current activity and
 * removes it again. loadSplash finds or inflates a root layout, readies the container, starts the
 * SDK and then calls requestSplashAd. requestSplashAd builds the ad request and listens for
 * results. On a successful render the ad view replaces whatever the container held; a load
 * failure, a render failure or a close goes through dismissSplash. The fields rootLayout,
 * adContainer, isRealAdShown and splashUnitId are shared by these steps and the callbacks, and all
 * of them sit on one static instance.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.axh.mfsmxc.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldelio.HeadlineAdAdapter;
import com.mv.bl.StringDecoder;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.ads.sdk.SdkManager;
import app.config3.NoticeConfig;
import app.util3.LogHelper;
import app.util3.UiThread;
import ad.shared.text.codec.impl.TextDecoder;

/**
 * 闪屏广告管理器
 */
public class SplashAdManager2 {
    /**
     * Set by every constructor call, so the newest object always replaces the old one, even one
     * created without getInstance.
     */
    public static SplashAdManager2 instance;
    public boolean splashActive;
    public FrameLayout adContainer;
    public RelativeLayout rootLayout = null;
    /**
     * Becomes true only in onSplashAdShow; dismissSplash reads it to decide whether the handler
     * must be hidden before it is released.
     */
    public boolean isRealAdShown = false;
    // 广告事件接收者 —— 仅当为 null 时才上报加载/渲染事件
    public AdItem adHandler = null;
    public String splashUnitId = "";

    public SplashAdManager2() {
        instance = this;
    }

    /**
     * Lazy singleton with no locking, so it expects calls from a single thread.
     */
    public static SplashAdManager2 getInstance() {
        if (instance == null) {
            instance = new SplashAdManager2();
        }
        return instance;
    }

    /**
     * 尝试加载/展示闪屏广告
     *
     * @param unitId 闪屏的广告位ID
     */
    public void loadSplash(String unitId, String appId, String networkName) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 60) + unitId + StringDecoder.decodeString(new byte[]{}, 64) + appId + StringDecoder.decodeString(new byte[]{}, 190) + networkName);
        // Kept here so the listener callbacks, which run later, report events against the slot id
        // of the most recent request.
        this.splashUnitId = unitId;
        isRealAdShown = false;

        // 1) 查找或创建闪屏根布局
        rootLayout = (RelativeLayout) SdkManager.getInstance().getCurrentActivity().findViewById(R.id.rh4);
        if (rootLayout == null) {
            rootLayout = (RelativeLayout) View.inflate(SdkManager.getInstance().getCurrentActivity(), R.layout.a5h, null);
            // -1 by -1 is MATCH_PARENT in both directions, so the layer is covered in full.
            AdLayerManager.getInstance().findLayer(StringDecoder.decodeString(new byte[]{}, 97)).addView(rootLayout, new ViewGroup.LayoutParams(-1,-1));
        }
        adContainer = rootLayout.findViewById(R.id.yin);
        View noticeView = NoticeConfig.getInstance().createView(SdkManager.getInstance().getCurrentActivity(),false);
        if (noticeView!=null){
            // Added before the ad arrives; the render-success path clears it with removeAllViews.
            adContainer.addView(noticeView);
        }
        // The empty listener makes the container clickable, so taps are consumed here and never
        // reach the views below the splash.
        adContainer.setVisibility(View.VISIBLE);
        // 拦截点击，不做处理
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rootLayout.setVisibility(View.VISIBLE);
        // 3) 初始化广告 SDK
        AdSdkInitializer.getInstance().init(appId);
        // 4) 请求闪屏
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 143));
        // The SDK is initialised on the line above, so it is ready before the request is made.
        requestSplashAd(unitId, SdkManager.getInstance().getCurrentActivity());
    }


    /**
     * 主动关闭闪屏并释放相关视图
     */
    public void dismissSplash() {
        // Posted because SDK callbacks can arrive off the UI thread, and views must only be
        // detached on it.
        UiThread.post(()->{
            if (rootLayout != null) {
                ViewGroup parent2 = (ViewGroup) rootLayout.getParent();
                if (parent2 != null) {
                    parent2.removeView(rootLayout);
                }
                // Cleared so that a late render-success callback sees null and skips attaching its
                // view.
                rootLayout = null;
            }
            splashActive = false;
            // 如有需要，隐藏或销毁广告视图
            if (adHandler != null) {
                if (isRealAdShown) {
                    adHandler.hide();
                }
                // 用完后释放广告资源
                adHandler.release();
            }
            isRealAdShown = false;
        });
    }


    // ===================== 内部方法 =====================

    public final void requestSplashAd(String realSlotId, Activity splashActivity) {
        // 屏幕尺寸计算
        DeviceUtils.getScreenWidthDp(AdLayerManager.getInstance().getApplication());
        int screenWidth = DeviceUtils.getScreenWidthPx(AdLayerManager.getInstance().getApplication());
        int deviceHeight = DeviceUtils.getFullScreenHeight(AdLayerManager.getInstance().getApplication());
        DeviceUtils.pxToDp(AdLayerManager.getInstance().getApplication(), deviceHeight);
        // 构建 AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(realSlotId).setImageAcceptedSize(screenWidth, deviceHeight + 100).setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).build();
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 59));

        // 创建广告加载回调
        TTAdNative.CSJSplashAdListener csjSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 238) + csjAdError.getCode() + TextDecoder.decode(new byte[]{}, 93) + csjAdError.getMsg());
                if (adHandler == null) {
                    AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 168), AdItem.AdEvent.SPLASH_FAIL, splashUnitId);
                }
                // A failed load or render still tears down the overlay, so the user is never left
                // behind a blank splash.
                dismissSplash();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 252));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 72) + csjAdError.getMsg() + StringDecoder.decodeString(new byte[]{}, 146) + csjAdError.getCode());
                if (adHandler == null) {
                    AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 16), AdItem.AdEvent.SPLASH_FAIL, splashUnitId);
                }
                dismissSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 31) + csjSplashAd.getInteractionType());
                if (adHandler == null) {
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 140), AdItem.AdEvent.RENDER_SUCCESS, splashUnitId);
                }
                // Checking rootLayout stops the ad from being attached to a splash that was
                // already dismissed, for instance after an earlier failure.
                if (csjSplashAd != null && rootLayout != null) {
                    View splashView = csjSplashAd.getSplashView();
                    // Clears the notice view and any older ad before the new splash view goes in.
                    adContainer.removeAllViews();
                    adContainer.addView(splashView);
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 218));
                            AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 85), AdItem.AdEvent.CLICK, splashUnitId);
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 176));
                            // Closing the ad, whether by skip or by countdown, removes the overlay
                            // the same way a failure does.
                            dismissSplash();
                        }

                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 80));
                            // Set before the show event is reported, so a later dismissSplash will
                            // hide the handler.
                            isRealAdShown = true;
                            AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 247), AdItem.AdEvent.SHOW, splashUnitId);
                        }
                    });
                } else {
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 81) + (csjSplashAd == null) + (rootLayout == null));
                }
            }
        };
        // 请求穿山甲广告
        TTAdSdk.getAdManager().createAdNative(splashActivity).loadSplashAd(adSlot, csjSplashAdListener, 5000);
    }
}
