/*
 * Runs the skip countdown, skip button and preload tips in a top corner of the splash page, and
 * reports skip and skip-shown events. onBind reads the AdInfo once, picks left or right views
 * through SkipPositionHelper, binds the skip view with a countdown length, and registers for page
 * visibility, which pauses and resumes the countdown. Taps on the skip view or its widened area go
 * through reportSkipEvent, while the countdown ending goes through finishWhenReady. onUnbind
 * unregisters and releases the skip view on the UI thread.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.layout.SkipPositionHelper;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SplashSkipView;
import com.kwad.components.core.dialog.state.DialogStatus;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.visibility.PageVisibleListener;
import com.kwad.sdk.mvp.AdCallerContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.SafeRunnable;
import com.kwad.sdk.utils.TimerHelper;
import com.kwad.sdk.view.layout.ViewUtils;
import com.mv.bl.StringDecoder;

import protection.strings.runtime.cipher.decoder.SecondaryStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashSkipPresenter extends SplashPresenterBase implements PageVisibleListener {
    private AdInfo adInfo;
    private AdInfo.AdPreloadInfo preloadInfo;
    private TextView preloadTipsView;
    private SplashSkipView skipView;
    private View skipViewArea;
    /**
     * Guards the skip-shown report so it is sent at most once per presenter;
     * reportSkipShownIfReady sets it only after reporting.
     */
    private boolean impressionReported = false;

    /**
     * Video material counts down the smaller of the configured video seconds and the video length,
     * e.g. 5 configured and a 3-second clip gives 3; other material uses the image seconds, where
     * 0 or less falls back to 5.
     */
    private SplashSkipViewModel createSkipViewModel() {
        SplashSkipViewModel splashSkipViewModel = new SplashSkipViewModel();
        AdInfo adInfo = this.adInfo;
        AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
        int displaySecond = adSplashInfo.imageDisplaySecond;
        if (displaySecond <= 0) {
            displaySecond = 5;
        }
        int min = Math.min(adSplashInfo.videoDisplaySecond, AdInfoHelper.getVideoDuration(adInfo));
        if (AdInfoHelper.isVideoMaterial(this.adInfo)) {
            splashSkipViewModel.skipSecond = min;
        } else {
            splashSkipViewModel.skipSecond = displaySecond;
        }
        return splashSkipViewModel;
    }

    /**
     * True when the skip type is neither two nor three; onBind then uses the plain skip views
     * instead of the circle ones.
     */
    private static boolean isSkipDisabled(AdInfo adInfo) {
        return !AdInfoHelper.isSplashSkipTypeTwoOrThree(adInfo);
    }

    /**
     * Records the skip with the monitor and the caller context, then sends an ad action carrying
     * the current video position when a player exists and the elapsed time when a timer helper
     * exists; a JSON failure only drops the position.
     */
    private void reportSkipEvent() {
        SplashMonitor.getInstance().reportSkip(((AdCallerContext) this.callerContext).mAdTemplate);
        this.callerContext.handleSkip();
        JSONObject jSONObject = new JSONObject();
        if (this.callerContext.videoPlayer != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 47), this.callerContext.videoPlayer.getCurrentPosition());
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
        AdLogExtra.Builder builder = new AdLogExtra.Builder();
        TimerHelper timerHelper = this.callerContext.mTimerHelper;
        if (timerHelper != null) {
            builder.duration = (int) timerHelper.getTime();
        }
        AdLog.reportAdAction(((AdCallerContext) this.callerContext).mAdTemplate, new AdLogInfoBuilder().setPosition(1).setDuration(22).setTrackReporter(builder), jSONObject);
    }

    /**
     * Synchronized together with the flag check so two calls cannot both report; if a condition
     * fails the flag stays false and the next page-visible call tries again.
     */
    private synchronized void reportSkipShownIfReady() {
        if (this.impressionReported) {
            return;
        }
        SplashSkipView currentSkipView = this.skipView;
        if (currentSkipView != null && AdInfoHelper.isImpressionStatisticalChangeOn(this.adInfo) && AdInfoHelper.isSplashSkipEnabled(this.adInfo)) {
            AdLog.reportActionType(((AdCallerContext) this.callerContext).mAdTemplate, 124, null);
            this.impressionReported = true;
        }
    }

    private void showTopRootView(AdInfo adInfo) {
        findViewById(SkipPositionHelper.isOnRight(adInfo) ? R.id.ksad_splash_right_top_root : R.id.ksad_splash_left_top_root).setVisibility(0);
    }

    private void bindPreloadTips(AdInfo adInfo) {
        this.preloadTipsView = (TextView) findViewById(SkipPositionHelper.isOnRight(adInfo) ? R.id.ksad_splash_preload_right_tips : R.id.ksad_splash_preload_left_tips);
        AdInfo.AdPreloadInfo adPreloadInfo = adInfo.adPreloadInfo;
        this.preloadInfo = adPreloadInfo;
        // When there is no preload info or isNullString holds for its tips, the tip view is hidden
        // rather than left showing stale text.
        if (adPreloadInfo == null || ObjectUtils.isNullString(adPreloadInfo.preloadTips)) {
            this.preloadTipsView.setVisibility(8);
            return;
        }
        this.preloadTipsView.setVisibility(0);
        this.preloadTipsView.setText(this.preloadInfo.preloadTips);
    }

    private void bindSkipArea(AdInfo adInfo) {
        this.skipViewArea = findViewById(R.id.ksad_skip_view_area);
        // The area appears only when the ad has skip seconds and the button position is 0;
        // otherwise it stays gone and gets no click listener.
        if (!AdInfoHelper.hasSplashSkipSecond(adInfo) || adInfo.adSplashInfo.skipButtonPosition != 0) {
            this.skipViewArea.setVisibility(8);
            return;
        }
        this.skipViewArea.setVisibility(0);
        this.skipViewArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashSkipPresenter.this.reportSkipEvent();
            }
        });
        // Widen the clickable area once the skip view has been laid out
        this.skipViewArea.post(new SafeRunnable() {
            @Override
            public final void doTask() {
                ((View) SplashSkipPresenter.this.skipView).post(new SafeRunnable() {
                    @Override
                    public final void doTask() {
                        int width = SplashSkipPresenter.this.skipView.getContentWidth(35);
                        ViewGroup.LayoutParams layoutParams = SplashSkipPresenter.this.skipViewArea.getLayoutParams();
                        // Area width is the skip view's content width for the argument 35 plus
                        // 66dp converted to pixels with the root container's context.
                        layoutParams.width = width + ViewUtils.dip2px(SplashSkipPresenter.this.callerContext.mRootContainer.getContext(), 66.0f);
                        SplashSkipPresenter.this.skipViewArea.setLayoutParams(layoutParams);
                    }
                });
            }
        });
    }

    /**
     * Polls once per second while a dialog is showing so the splash is not closed under it; the
     * first check is posted to the root container rather than run inline.
     */
    public final void finishWhenReady() {
        this.callerContext.mRootContainer.post(new SafeRunnable() {
            @Override
            public final void doTask() {
                if (DialogStatus.isShowing()) {
                    SplashSkipPresenter.this.callerContext.mRootContainer.postDelayed(this, 1000L);
                } else {
                    SplashSkipPresenter.this.callerContext.finishSplash();
                }
            }
        });
    }

    @Override
    public final void onPageVisible() {
        Logger.d(SecondaryStringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 82));
        // The countdown resumes here and pauses in onPageInvisible; the skip-shown report is tried
        // each time the page becomes visible.
        this.skipView.resume(this.adInfo);
        reportSkipShownIfReady();
    }

    @Override
    public final void onPageInvisible() {
        Logger.d(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 98));
        this.skipView.pause(this.adInfo);
    }

    @Override
    @SuppressLint("")
    public final void onBind() {
        super.onBind();
        Logger.d(StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 189));
        // adInfo must be set before the helpers below, which all read it.
        AdInfo info = AdTemplateHelper.getAdInfo(((AdCallerContext) this.callerContext).mAdTemplate);
        this.adInfo = info;
        showTopRootView(info);
        bindPreloadTips(this.adInfo);
        if (isSkipDisabled(this.adInfo)) {
            this.skipView = (SplashSkipView) findViewById(SkipPositionHelper.isOnRight(this.adInfo) ? R.id.ksad_splash_skip_right_view : R.id.ksad_splash_skip_left_view);
        } else {
            this.skipView = (SplashSkipView) findViewById(SkipPositionHelper.isOnRight(this.adInfo) ? R.id.ksad_splash_circle_skip_right_view : R.id.ksad_splash_circle_skip_left_view);
        }
        // The skip view must be chosen and bound before bindSkipArea, whose posted tasks read it,
        // and before the visibility listener, whose callbacks resume and pause it.
        this.skipView.bind(createSkipViewModel(), this.adInfo);
        this.skipView.setOnViewListener(new SkipView.OnViewListener() {
            @Override
            public final void onTimeUpdate(int seconds) {
                // Forwards each time update from the skip view to the caller context.
                SplashSkipPresenter.this.callerContext.updateSkipTime(seconds);
            }

            @Override
            public final void onSkipClick() {
                SplashSkipPresenter.this.reportSkipEvent();
            }

            @Override
            public final void onTimeOver() {
                SplashSkipPresenter.this.finishWhenReady();
            }
        });
        bindSkipArea(this.adInfo);
        // Registered last so visibility callbacks only arrive once skipView and adInfo are set.
        this.callerContext.pageVisibilityHelper.addListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.callerContext.pageVisibilityHelper.removeListener(this);
        // Release is posted to the UI thread, and the null check covers an unbind where onBind
        // never assigned skipView.
        ExceptionUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (SplashSkipPresenter.this.skipView != null) {
                    SplashSkipPresenter.this.skipView.release();
                }
            }
        });
    }
}
