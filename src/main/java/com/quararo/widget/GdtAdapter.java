/*
 * Adapts an ad SDK to the AdPlugin contract by routing each lifecycle call to one of several
 * per-format managers. The init override must run before the dispatch methods, because it creates
 * the six manager objects they call; the splash and overlay managers are reached through
 * getInstance instead. loadAdSource sets the SDK's privacy setting and then starts the SDK with
 * the config's primary value. loadAD, openAD, closeAD and clearTimeOutAd each read the AdItem's
 * type string and compare it against decoded keys in an if/else chain, calling the first manager
 * whose key matches. A type that matches no key falls through and nothing happens.
 */
package com.quararo.widget;

import android.app.Activity;

import ad.banner.view2.AdSdkInitializer;
import ad.banner.view2.BannerAd;
import ad.banner.view2.InterstitialAdManager;
import ad.banner.view2.NativeAdManager;
import ad.banner.view2.NativeAdOverlay;
import ad.banner.view2.NativeExpressLoader;
import ad.banner.view2.RewardVideoManager;
import ad.banner.view2.SplashAdManager;
import ad.banner.view2.VideoInterstitialManager;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdPlugin;
import ad.bridge.ConfigStore;
import app.util3.LogHelper;
import ad.common.text.codec.strings.TextDecoder;

import com.mv.bl.StringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class GdtAdapter extends AdPlugin {
    public static final String TAG = TextDecoder.decode(new byte[]{}, 204);


    private static final String adapterName = TextDecoder.decode(new byte[]{}, 208);

    /**
     * Each of these stays null until init runs, so a dispatch method called before init that
     * reaches one of them throws NullPointerException.
     */
    private RewardVideoManager mGDTVideoAgent;
    private NativeExpressLoader mGDTNativeExpressAgent;
    private NativeAdManager mGDTMsgNativeAgent;
    private VideoInterstitialManager mGDTPlaqueAgent;
    private InterstitialAdManager mGDTPlaqueVideoAgent;
    private BannerAd mGDTBannerAgent;

    @Override
    public boolean init(Activity activity) {
        // Base setup runs first; its return value is ignored and this override always reports
        // true.
        super.init(activity);
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new NativeExpressLoader();
        mGDTMsgNativeAgent = new NativeAdManager();
        mGDTPlaqueAgent = new VideoInterstitialManager();
        mGDTPlaqueVideoAgent = new InterstitialAdManager();
        mGDTBannerAgent = new BannerAd();
        return true;
    }

    @Override
    public void loadAdSource(ConfigStore config) {
        // The map holds a single key mapped to false and is handed to the SDK's GlobalSetting
        // before initAdSdk, so the setting is already in place when the SDK starts.
        Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
        agreeReadPrivacyInfo.put(TextDecoder.decode(new byte[]{}, 0), false);
        GlobalSetting.setAgreeReadPrivacyInfo(agreeReadPrivacyInfo);
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 35), TextDecoder.decode(new byte[]{}, 220));
        AdSdkInitializer.initAdSdk(config.getPrimary());
    }

    @Override
    public void openSplash(String mediaId, String placementId, String thredId, String secrteKey) {
        // A null secrteKey throws here. The result of this comparison picks between the splash
        // manager and the native overlay, and both receive the same three ids.
        if (secrteKey.equals(StringDecoder.decodeString(new byte[]{}, 129))) {
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 24), StringDecoder.decodeString(new byte[]{}, 230));
            SplashAdManager.getInstance().requestAd(mediaId, placementId, thredId);
        } else {
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 251), StringDecoder.decodeString(new byte[]{}, 180));
            NativeAdOverlay overlay = NativeAdOverlay.getInstance();
            overlay.loadAd(mediaId, placementId, thredId);
        }
    }

    @Override
    public void openAD(AdItem wrapTtnad, ActivityHook activity) {
        // A null type throws at the first equals call. For a type that matches more than one key,
        // the earliest branch wins.
        String type = wrapTtnad.getType();
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 145), TextDecoder.decode(new byte[]{}, 6) + type + StringDecoder.decodeString(new byte[]{}, 184) + wrapTtnad.getPosId());
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 183))) {
            mGDTPlaqueAgent.showAd(wrapTtnad, activity);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 174))) {
            SplashAdManager.getInstance().showAdInHost(wrapTtnad, activity);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 84))
                || type.equals(StringDecoder.decodeString(new byte[]{}, 36))) {
            // Two distinct type keys share the interstitial manager's show path.
            mGDTPlaqueVideoAgent.show(wrapTtnad, activity);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 119))
                || type.equals(TextDecoder.decode(new byte[]{}, 103))) {
            // Both of these keys go to the reward video manager's showAdIn.
            mGDTVideoAgent.showAdIn(wrapTtnad, activity);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 251))) {
            mGDTBannerAgent.showBanner(wrapTtnad, activity);
        }

    }

    @Override
    public void closeAD(AdItem wrap) {
        String type = wrap.getType();

        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 135), StringDecoder.decodeString(new byte[]{}, 172) + type + StringDecoder.decodeString(new byte[]{}, 253) + wrap.getPosId());
        // Only these ad types need closing; other types are ignored
        if (type.equals(TextDecoder.decode(new byte[]{}, 48))) {
            // Each close goes to the manager that handled the matching type, so the keys here must
            // stay in line with those used in loadAD and openAD.
            mGDTBannerAgent.destroyBanner(wrap);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 189))) {
            SplashAdManager.getInstance().dismissAd(wrap);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 124))) {
            mGDTPlaqueAgent.closeAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 72))) {
            mGDTMsgNativeAgent.destroyAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 30))) {
            mGDTPlaqueVideoAgent.onClose(wrap);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The single | evaluates both singletons' flags; the result is true while the splash is
        // active or the overlay is loading, and false only when both are false.
        return SplashAdManager.getInstance().adActive|NativeAdOverlay.getInstance().loading;
    }

    @Override
    public void loadAD(AdItem wrap) {
        String type = wrap.getType();
        // The type is logged before it is compared, so an unmatched type still appears in the log.
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 181) + type);
        if (type.equals(TextDecoder.decode(new byte[]{}, 226))) {
            mGDTBannerAgent.reloadBanner(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 87))) {
            SplashAdManager.getInstance().prefetchAd(wrap);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 103))) {
            mGDTPlaqueAgent.loadAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 122))) {
            mGDTVideoAgent.enqueueAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 238))
                || type.equals(TextDecoder.decode(new byte[]{}, 33))) {
            // Two keys share requestAd on the interstitial manager, as two keys share its show
            // path in openAD.
            mGDTPlaqueVideoAgent.requestAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 64))) {
            mGDTVideoAgent.enqueueAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 253))
                || type.equals(TextDecoder.decode(new byte[]{}, 32))) {
            // Two keys load through the native manager, which is also the manager that closeAD and
            // clearTimeOutAd release.
            mGDTMsgNativeAgent.loadNativeAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 121))) {
            mGDTNativeExpressAgent.loadAd(wrap);
        }
    }

    @Override
    public void clearTimeOutAd(AdItem wrap) {
        // The log call comes before the type is read, so it runs even if the later dispatch
        // throws.
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 18), StringDecoder.decodeString(new byte[]{}, 122));
        String type = wrap.getType();
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 127))) {
            // Uses the single-argument showAd overload, which takes no activity, unlike the call
            // in openAD.
            mGDTPlaqueAgent.showAd(wrap);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 200))) {
            mGDTPlaqueVideoAgent.load(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 155))) {
            mGDTMsgNativeAgent.releaseAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 182))) {
            mGDTBannerAgent.requestBanner(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 172))) {
            SplashAdManager.getInstance().showAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 228))) {
            mGDTNativeExpressAgent.releaseAd(wrap);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 195))) {
            mGDTVideoAgent.showAd(wrap);
        }
    }

    @Override
    public String getName() {
        // The returned name comes from its own decoder call, separate from TAG and adapterName.
        return TextDecoder.decode(new byte[]{}, 221);
    }

    /**
     * This override has an empty body, so checkAD has no effect for this adapter.
     */
    @Override
    public void checkAD(AdItem wrap) {

    }
}
