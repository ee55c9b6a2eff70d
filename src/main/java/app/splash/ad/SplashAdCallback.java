package app.splash.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.host.app.AppInfo;
import com.lur.obf.StringCipher;

import app.core.report.event.AdOutcomeCallback;
import app.core.util.common.log.Logger;
import app.strings.codec.impl.core.StringDecoder;

public class SplashAdCallback implements TTAdNative.CSJSplashAdListener {
    public final SplashHolder holder;

    public SplashAdCallback(SplashHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Logger.log(AppInfo.TAG, StringDecoder.decode(new byte[]{}, 79));
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Logger.log(AppInfo.TAG, StringCipher.decode(new byte[]{}, 233) + error.getCode() + StringDecoder.decode(new byte[]{}, 179) + error.getMsg());
        AdOutcomeCallback.track(StringCipher.decode(new byte[]{}, 14), AdOutcomeCallback.AdEventTracker.FAILED, holder.placementId);
        // 直接结束掉吧
        holder.finish();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
        Logger.log(AppInfo.TAG, StringCipher.decode(new byte[]{}, 156) + error.getMsg() + StringDecoder.decode(new byte[]{}, 122) + error.getCode());
        AdOutcomeCallback.track(StringDecoder.decode(new byte[]{}, 224), AdOutcomeCallback.AdEventTracker.FAILED, holder.placementId);
        holder.finish();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        Logger.log(AppInfo.TAG, StringDecoder.decode(new byte[]{}, 136) + csjSplashAd.getInteractionType());
        AdOutcomeCallback.track(StringDecoder.decode(new byte[]{}, 77), AdOutcomeCallback.AdEventTracker.RENDERED, holder.placementId);
        // 没有宿主时不展示开屏
        if (holder.owner == null) {
            Logger.log(AppInfo.TAG, StringDecoder.decode(new byte[]{}, 180) + false + (holder.owner == null));
            return;
        }
        View splashView = csjSplashAd.getSplashView();
        holder.container.removeAllViews();

        // 把SplashView添加过去
        holder.container.addView(splashView);

        //设置SplashView的交互监听器
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Logger.log(AppInfo.TAG, StringDecoder.decode(new byte[]{}, 199));
                AdOutcomeCallback.track(StringCipher.decode(new byte[]{}, 82), AdOutcomeCallback.AdEventTracker.CLICKED, holder.placementId);
            }

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Logger.log(AppInfo.TAG, StringCipher.decode(new byte[]{}, 169));
                holder.adShown = true;
                AdOutcomeCallback.track(StringDecoder.decode(new byte[]{}, 49), AdOutcomeCallback.AdEventTracker.SHOWN, holder.placementId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Logger.log(AppInfo.TAG, StringCipher.decode(new byte[]{}, 253));
                holder.finish();
            }
        });
    }
}
