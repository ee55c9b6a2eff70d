// Stand-in for the Kuaishou ad SDK (not part of this source): the state a splash ad's page hands its
// presenters: the ad, the page's views and visibility, its skip timer, and the click ("convert")
// and skip actions of the ad.
package com.kwad.components.ad.splashscreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.download.click.AdClickHandler;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.visibility.PageVisibleListener;
import com.kwad.sdk.mvp.MvpPresenter;
import com.kwad.sdk.utils.TimerHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SplashPageController extends MvpPresenter {
    public ViewGroup mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
    public final TimerHelper mTimerHelper = new TimerHelper();
    @Nullable
    public MediaPlayer videoPlayer;
    public long viewLoadTime;
    public final PageVisibility pageVisibility = new PageVisibility();
    public final PageVisibility pageVisibilityHelper = pageVisibility;
    @Nullable
    public SplashListener splashListener;
    private final List<SplashPresenterListener> presenterListeners = new CopyOnWriteArrayList<>();
    private int skipSeconds;

    // hears what the splash ad does
    public interface SplashListener {
        void onAdClicked();

        void onSkippedAd();

        void onAdShowEnd();
    }

    // fills the log of a click
    public interface AdLogCallback {
        void fillLog(@NonNull AdLogInfoBuilder builder);
    }

    // whether the page is seen, and who hears it change
    public final class PageVisibility {
        private final List<PageVisibleListener> listeners = new CopyOnWriteArrayList<>();
        private boolean visible;

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            if (this.visible == visible) {
                return;
            }
            this.visible = visible;
            for (PageVisibleListener listener : listeners) {
                if (visible) {
                    listener.onPageVisible();
                } else {
                    listener.onPageInvisible();
                }
            }
            for (SplashPresenterListener listener : presenterListeners) {
                listener.onVisibilityChanged(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        public void addListener(PageVisibleListener listener) {
            listeners.add(listener);
        }

        public void removeListener(PageVisibleListener listener) {
            listeners.remove(listener);
        }
    }

    public void addPresenterListener(SplashPresenterListener listener) {
        presenterListeners.add(listener);
    }

    public void removePresenterListener(SplashPresenterListener listener) {
        presenterListeners.remove(listener);
    }

    public void convert(int clickType, Context context, int sourceType, int actionType) {
        convertWithLog(clickType, context, sourceType, actionType, null);
    }

    public void convertWithLog(int clickType, Context context, int sourceType, int actionType,
            @Nullable AdLogCallback logCallback) {
        final AdLogInfoBuilder builder = new AdLogInfoBuilder();
        if (logCallback != null) {
            logCallback.fillLog(builder);
        }
        AdClickHandler.handleClick(new AdClickHandler.Builder(context).setAdTemplate(mAdTemplate)
                .setApkDownloadHelper(mApkDownloadHelper).setClickType(clickType).setSourceType(sourceType)
                .setActionType(actionType).setCallback(new AdClickHandler.Callback() {
                    @Override
                    public void onAdClicked() {
                        AdLog.reportClick(mAdTemplate, null, builder);
                        if (splashListener != null) {
                            splashListener.onAdClicked();
                        }
                    }
                }));
    }

    public void handleAdClick(int clickType, Context context, int sourceType, int actionType) {
        convert(clickType, context, sourceType, actionType);
    }

    public void updateSkipTime(int seconds) {
        skipSeconds = seconds;
    }

    public void handleSkip() {
        if (splashListener != null) {
            splashListener.onSkippedAd();
        }
    }

    public void finishSplash() {
        if (splashListener != null) {
            splashListener.onAdShowEnd();
        }
    }

    // the whole splash converts on a tap when the ad switches full-screen clicks on
    public static boolean isFullAreaClickEnabled(AdInfo adInfo) {
        return adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }

    public static boolean isFullScreenActionBarEnabled(AdInfo adInfo) {
        return AdInfoHelper.getActionBarType(adInfo) == 1;
    }
}
