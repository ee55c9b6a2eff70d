/*
 * Handles the ad SDK's splash-ad load and render callbacks for a SplashAdManager2 holder. Each
 * stage is logged and reported as an AdItem event under the holder's splashUnitId. A load or
 * render failure calls dismissSplash at once. A render success puts the splash view into the
 * holder's adContainer and attaches a listener that reports clicks and shows, and dismisses the
 * splash on close.
 */
package app.splash.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.caldelio.HeadlineAdAdapter;
import com.lur.obf.StringCipher;

import ad.bridge.AdItem;
import ad.feed.overlay.SplashAdManager2;
import app.util3.LogHelper;
import app.strings.codec.impl.core.StringDecoder;

public class SplashAdCallback implements TTAdNative.CSJSplashAdListener {
    /**
     * This is the shared state every callback reads or changes: splashUnitId for reporting,
     * rootLayout and adContainer for display, isRealAdShown, and dismissSplash.
     */
    public final SplashAdManager2 holder;

    public SplashAdCallback(SplashAdManager2 holder) {
        this.holder = holder;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // Loading alone only logs; the view is shown later, in onSplashRenderSuccess.
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 79));
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 233) + error.getCode() + StringDecoder.decode(new byte[]{}, 179) + error.getMsg());
        // The failure is reported as SPLASH_FAIL before the splash is dismissed.
        AdItem.reportEvent(StringCipher.decode(new byte[]{}, 14), AdItem.AdEvent.SPLASH_FAIL, holder.splashUnitId);
        // 直接结束掉吧
        holder.dismissSplash();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 156) + error.getMsg() + StringDecoder.decode(new byte[]{}, 122) + error.getCode());
        AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 224), AdItem.AdEvent.SPLASH_FAIL, holder.splashUnitId);
        // Render failure ends the splash the same way load failure does.
        holder.dismissSplash();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 136) + csjSplashAd.getInteractionType());
        AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 77), AdItem.AdEvent.RENDER_SUCCESS, holder.splashUnitId);
        // 没有宿主时不展示开屏
        if (holder.rootLayout == null) {
            // Returning here leaves adContainer untouched and attaches no listener, so no show,
            // click or close events follow and this path never calls dismissSplash.
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 180) + false + (holder.rootLayout == null));
            return;
        }
        View splashView = csjSplashAd.getSplashView();
        // Clearing first means the container holds only this splash view.
        holder.adContainer.removeAllViews();

        // 把SplashView添加过去
        holder.adContainer.addView(splashView);

        //设置SplashView的交互监听器
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 199));
                AdItem.reportEvent(StringCipher.decode(new byte[]{}, 82), AdItem.AdEvent.CLICK, holder.splashUnitId);
            }

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 169));
                // isRealAdShown is set only here, when the SDK reports the ad as shown, not when
                // it renders.
                holder.isRealAdShown = true;
                AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 49), AdItem.AdEvent.SHOW, holder.splashUnitId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 253));
                // After the ad is displayed, closing it is the only path here that ends the
                // splash.
                holder.dismissSplash();
            }
        });
    }
}
