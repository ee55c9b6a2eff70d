/*
 * Acts as an ad plugin that routes each ad request, by its type string, to one of six per-format
 * loaders created in init. openAD, loadAD and clearTimeOutAd each turn the type into a slot number
 * and then call the loader that matches it. Unknown types are reported through onOpenFail or
 * onLoadFail, or ignored in clearTimeOutAd. init must run before any of these, because the loader
 * fields stay null until then. Splash opening uses a shared singleton manager rather than this
 * instance's loaders.
 */
package com.ads;

import android.app.Activity;

import com.mv.bl.StringDecoder;

import app.codec.strings.impl.text.TextDecoder;
import app.util3.UiThread;
import app.logging.facade.LogManager;

import ad.bridge.AdPlugin;
import ad.bridge.AdItem;
import ad.bridge.ActivityHook;
import ad.bridge.ConfigStore;

import ad.express.BaiduAdInitializer;
import ad.express.ExpressAdManager;
import ad.express.ExpressInterstitialLoader;
import ad.express.FeedAdLoader;
import ad.express.FullScreenVideoLoader;
import ad.express.RewardVideoManager;
import ad.express.SplashAdController;
import ad.express.SplashAdManager;

public class BaiduAdapter extends AdPlugin {
  public static String TAG = "ad-baidu";
  private static final String adapterName = StringDecoder.decode(new byte[]{}, 29);
  private boolean inited;
  /**
   * Each loader field is assigned only in init, so calling openAD, loadAD, clearTimeOutAd or
   * closeAD earlier throws a NullPointerException.
   */
  private FeedAdLoader baiduNative;
  private SplashAdController baiduSplash;
  private ExpressInterstitialLoader baiduPlaque;
  private RewardVideoManager baiduRewardVideo;
  private FullScreenVideoLoader baiduPlaqueVideo;
  private ExpressAdManager baiduNativeModel;

  @Override
  public void openSplash(String adPlatform, String adActivityName, String uiUnitIndex, String UnitId) {
    LogManager.logInfoTagged(TAG, TextDecoder.decode(new byte[]{}, 109) + adPlatform);
    // Uses the singleton SplashAdManager, not baiduSplash, so it does not depend on the loaders
    // built in init. UnitId is logged nowhere and not passed on.
    SplashAdManager.getInstance().showSplashAd(adPlatform, adActivityName, uiUnitIndex);
  }

  @Override
  public void openAD(final AdItem ad, final ActivityHook call) {
    String adTerrace = ad.getType();
    LogManager.logInfoTagged(TAG, TextDecoder.decode(new byte[]{}, 32) + adTerrace + StringDecoder.decode(new byte[]{}, 104) + ad.getCode());
    // The type names are decoded at runtime, so match on the hash first and then on the decoded text
    int slot = -1;
    // The type must be non-null, since hashCode on null throws before any slot is chosen.
    switch (adTerrace.hashCode()) {
      case -985760068:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 145))) {
          slot = 0;
        }
        break;
      case -895866265:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 99))) {
          slot = 1;
        }
        break;
      case 108417:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 141))) {
          slot = 2;
        }
        break;
      case 112202875:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 213))) {
          slot = 3;
        }
        break;
      case 433879839:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 191))) {
          slot = 4;
        }
        break;
      default:
        break;
    }
    // The type that loadAD sends to baiduNativeModel (hash 115328330) has no case in the switch
    // above, so here it reaches the default branch and is reported as an open failure.
    switch (slot) {
      case 0:
        baiduPlaque.showAd(ad, call);
        break;
      case 1:
        baiduSplash.showAd(ad, call);
        break;
      case 2:
        // nothing to open for this type
        break;
      case 3:
        // The reward and full-screen video loaders get no ActivityHook, unlike the interstitial
        // and splash loaders.
        baiduRewardVideo.showAd(ad);
        break;
      case 4:
        baiduPlaqueVideo.showAd(ad);
        break;
      default:
        // Failure is reported with an empty code string and a decoded message.
        ad.onOpenFail("", TextDecoder.decode(new byte[]{}, 0));
    }

  }

  /**
   * Does nothing for any ad type.
   */
  @Override
  public void checkAD(final AdItem ad) {

  }

  @Override
  public boolean init(Activity context) {
    // Every call builds fresh loaders, so a second init drops whatever the earlier ones held. The
    // loaders exist before super.init runs, and the method always reports success.
    baiduNative = new FeedAdLoader();
    baiduSplash = new SplashAdController();
    baiduPlaque = new ExpressInterstitialLoader();
    baiduRewardVideo = new RewardVideoManager();
    baiduPlaqueVideo = new FullScreenVideoLoader();
    baiduNativeModel = new ExpressAdManager();
    super.init(context);
    return true;
  }

  @Override
  public String getName() {
    return TextDecoder.decode(new byte[]{}, 63);
  }

  @Override
  public void loadAdSource(ConfigStore m) {
    LogManager.logInfoTagged(TAG, TextDecoder.decode(new byte[]{}, 11));
    // Only the primary value from the config store reaches the SDK initializer.
    BaiduAdInitializer.init(m.getPrimary());
  }

  @Override
  public void loadAD(final AdItem adParam) {
    String adTerrace = adParam.getType();
    LogManager.logInfoTagged(TAG, TextDecoder.decode(new byte[]{}, 68) + adTerrace);
    int slot = -1;
    switch (adTerrace.hashCode()) {
      case -985760068:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 127))) {
          slot = 0;
        }
        break;
      case -895866265:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 202))) {
          slot = 1;
        }
        break;
      case 108417:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 242))) {
          slot = 2;
        }
        break;
      case 112202875:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 172))) {
          slot = 3;
        }
        break;
      case 115328330:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 221))) {
          slot = 4;
        }
        break;
      case 433879839:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 100))) {
          slot = 5;
        }
        break;
      default:
        break;
    }
    switch (slot) {
      case 0:
        baiduPlaque.requestAd(adParam);
        break;
      case 1:
        // Splash, reward and full-screen video loads are posted with a 500 ms delay. The call
        // returns before loading starts, and the runnable keeps adParam. The other types load
        // within this call.
        UiThread.postDelayed2(new Runnable() {
          @Override
          public void run() {
            baiduSplash.loadAd(adParam);
          }
        }, 500L);
        break;
      case 2:
        baiduNative.loadAd(adParam);
        break;
      case 3:
        UiThread.postDelayed2(new Runnable() {
          @Override
          public void run() {
            baiduRewardVideo.requestAd(adParam);
          }
        }, 500L);
        break;
      case 4:
        baiduNativeModel.loadAd(adParam);
        break;
      case 5:
        UiThread.postDelayed2(new Runnable() {
          @Override
          public void run() {
            baiduPlaqueVideo.loadAd(adParam);
          }
        }, 500L);
        break;
      default:
        // An unmatched type fails at once with an empty code.
        adParam.onLoadFail("", StringDecoder.decode(new byte[]{}, 83));
    }

  }

  @Override
  public boolean onBackPressed() {
    // Always returns false, so back presses are never consumed here.
    return false;
  }

  @Override
  public void clearTimeOutAd(AdItem adPlugin) {
    String adTerrace = adPlugin.getType();
    int slot = -1;
    switch (adTerrace.hashCode()) {
      case -985760068:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 106))) {
          slot = 0;
        }
        break;
      case -895866265:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 15))) {
          slot = 1;
        }
        break;
      case 108417:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 93))) {
          slot = 2;
        }
        break;
      case 112202875:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 55))) {
          slot = 3;
        }
        break;
      case 115328330:
        if (adTerrace.equals(TextDecoder.decode(new byte[]{}, 7))) {
          slot = 4;
        }
        break;
      case 433879839:
        if (adTerrace.equals(StringDecoder.decode(new byte[]{}, 176))) {
          slot = 5;
        }
        break;
      default:
        break;
    }
    // Each type gets its own cleanup call. For the splash type that call is showCachedAd rather
    // than a discard. An unknown type is ignored silently.
    switch (slot) {
      case 0:
        baiduPlaque.discardAd(adPlugin);
        break;
      case 1:
        baiduSplash.showCachedAd(adPlugin);
        break;
      case 2:
        baiduNative.updateCache(adPlugin);
        break;
      case 3:
        baiduRewardVideo.discardAd(adPlugin);
        break;
      case 4:
        baiduNativeModel.refreshAd(adPlugin);
        break;
      case 5:
        baiduPlaqueVideo.removeLoadedAd(adPlugin);
        break;
      default:
    }

  }

  @Override
  public void closeAD(AdItem adPlugin) {
    String adTerrace = adPlugin.getType();
    // Only one type is released. Any other type just writes a log line under a decoded tag instead
    // of TAG.
    if (!adTerrace.equals(StringDecoder.decode(new byte[]{}, 21))) {
      LogManager.logInfoTagged(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 207));
    } else {
      baiduNative.releaseAd(adPlugin);
    }
  }


}
