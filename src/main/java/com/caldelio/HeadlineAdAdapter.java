package com.caldelio;

import android.app.Activity;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdPlugin;
import ad.bridge.ConfigStore;
import ad.feed.overlay.AdSdkInitializer;
import ad.feed.overlay.BannerAdController;
import ad.feed.overlay.ExpressAdLoader;
import ad.feed.overlay.ExpressDrawAdLoader;
import ad.feed.overlay.FeedAdLoader;
import ad.feed.overlay.NativeAdManager;
import ad.feed.overlay.SplashAdManager;
import app.util3.LogHelper;

/**
 * 穿山甲（头条）平台：按广告类型把加载、打开、关闭交给 ad.feed.overlay 下的各个代理。
 */
public class HeadlineAdAdapter extends AdPlugin {
    public static final String TAG = "ad-headline";

    private static final String NAME = "Headline";
    private static final String TYPE_SPLASH = "splash";
    private static final String TYPE_BANNER = "banner";
    private static final String TYPE_PLAQUE = "plaque";
    private static final String TYPE_MSG = "msg";
    private static final String TYPE_YUANS = "yuans";
    private static final String TYPE_DRAW = "draw";

    private SplashAdManager splashAgent;
    private BannerAdController bannerAgent;
    private NativeAdManager plaqueAgent;
    private FeedAdLoader msgAgent;
    private ExpressAdLoader expressAgent;
    private ExpressDrawAdLoader drawAgent;

    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        splashAgent = SplashAdManager.getInstance();
        bannerAgent = new BannerAdController();
        plaqueAgent = new NativeAdManager();
        msgAgent = new FeedAdLoader();
        expressAgent = new ExpressAdLoader();
        drawAgent = new ExpressDrawAdLoader();
        return true;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void loadAdSource(ConfigStore config) {
        LogHelper.debugPlain(TAG, "init " + config.getPrimary());
        AdSdkInitializer.getInstance().init(config.getPrimary());
    }

    @Override
    public void loadAD(AdItem item) {
        String type = item.getType();
        LogHelper.debugPlain(TAG, "load " + type + " " + item.getCodeId());
        switch (type) {
            case TYPE_SPLASH:
                splashAgent.loadSplashAd2(item);
                break;
            case TYPE_BANNER:
                bannerAgent.requestLoad(item);
                break;
            case TYPE_PLAQUE:
                plaqueAgent.loadFeedAd2(item);
                break;
            case TYPE_MSG:
                msgAgent.loadFeedAd(item);
                break;
            case TYPE_YUANS:
                expressAgent.loadExpressAd(item);
                break;
            case TYPE_DRAW:
                drawAgent.loadAd(item);
                break;
            default:
                item.onLoadFail("", "unsupported type " + type);
                break;
        }
    }

    @Override
    public void openAD(AdItem item, ActivityHook hook) {
        String type = item.getType();
        LogHelper.debugPlain(TAG, "open " + type + " " + item.getCodeId());
        switch (type) {
            case TYPE_SPLASH:
                splashAgent.showSplash(item, hook);
                break;
            case TYPE_BANNER:
                bannerAgent.loadBanner(item, hook);
                break;
            case TYPE_PLAQUE:
                plaqueAgent.renderAd(item, hook);
                break;
            default:
                item.onOpenFail("", "unsupported type " + type);
                break;
        }
    }

    @Override
    public void closeAD(AdItem item) {
        String type = item.getType();
        switch (type) {
            case TYPE_SPLASH:
                splashAgent.dismissSplash(item);
                break;
            case TYPE_BANNER:
                bannerAgent.removeAd(item);
                break;
            case TYPE_PLAQUE:
                plaqueAgent.closeAd(item);
                break;
            case TYPE_MSG:
                msgAgent.releaseAd(item);
                break;
            case TYPE_DRAW:
                drawAgent.closeAd(item);
                break;
            default:
                LogHelper.debugPlain(TAG, "nothing to close for " + type);
                break;
        }
    }

    @Override
    public void clearTimeOutAd(AdItem item) {
        String type = item.getType();
        switch (type) {
            case TYPE_SPLASH:
                splashAgent.reportAdLoss(item);
                break;
            case TYPE_BANNER:
                bannerAgent.releaseAd(item);
                break;
            case TYPE_MSG:
                msgAgent.releaseAd(item);
                break;
            case TYPE_YUANS:
                expressAgent.releaseAd(item);
                break;
            default:
                item.release();
                break;
        }
    }

    @Override
    public void checkAD(AdItem item) {
        LogHelper.debugPlain(TAG, "check " + item.getType() + " loaded " + item.isLoaded());
    }
}
