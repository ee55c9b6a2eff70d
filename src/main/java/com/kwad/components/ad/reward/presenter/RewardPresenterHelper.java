/*
 * Decides what happens when a reward video is skipped, closed or completed, using a shared
 * RewardPresenterContext. handleRewardStatus and onPlayCompleted pick one of three outcomes: grant
 * the reward and finish, show a confirmation dialog, or skip the player to its end card. The
 * outcome depends on play duration versus reward time and on per-ad config flags. Skip paths
 * notify every RewardEventListener, move the player to its end, and may try to open the advertised
 * app by deep link or package name. That app-opening step is guarded by a static 300 ms debounce
 * and a set of config checks. Most player work goes through mPlayerController and the optional
 * mVideoController.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardPageInfo;
import com.kwad.components.ad.reward.RewardPageInfo.RewardBarInfo;
import com.kwad.components.ad.reward.RewardPageInfo.Callback;
import com.kwad.components.ad.reward.RewardPageLauncher;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.action.RewardActionHelper;
import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.listener.RewardEventListener;
import com.kwad.components.ad.reward.position.RewardReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.ElementConsumer;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ApkUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

import protection.strings.runtime.codec.text.StringCipher;

public final class RewardPresenterHelper {
    /**
     * Time of the last handleLandingPageClick attempt, in the elapsedRealtime clock. It is static,
     * so the debounce is shared across every context in the process.
     */
    private static long lastCallTime;

    /**
     * The direct-finish config of the ad is passed into needsRewardCheck, so the same ad can need
     * a check or not depending on that flag.
     */
    private static boolean isAdNeedCheck(AdTemplate adTemplate) {
        return AdTemplateHelper.needsRewardCheck(adTemplate, RewardConfigHelper.isDirectFinishEnabled(AdTemplateHelper.getAdInfo(adTemplate)));
    }

    private static boolean isAdPreloaded(AdTemplate adTemplate) {
        return AdTemplateHelper.isPreloadedAd(adTemplate);
    }

    /**
     * This is true when the ad's info asks for confirmation on skip; callers use it to decide
     * whether a dialog is shown.
     */
    private static boolean hasVideoAdInfo(AdTemplate adTemplate) {
        return AdInfoHelper.isRewardSkipConfirm(AdTemplateHelper.getAdInfo(adTemplate));
    }

    /**
     * Called when the user leaves the video early. finishIfUnrewarded asks for the page to be
     * finished when no reward applies.
     */
    public static void handleRewardStatus(final RewardPresenterContext rewardPresenterContext, boolean finishIfUnrewarded) {
        final AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        // An unplayable video never reaches reward logic; it goes straight to the skip handling.
        if (!rewardPresenterContext.mIsVideoPlayable) {
            handleVideoSkipped(rewardPresenterContext);
            return;
        }
        // The play duration is reported before any branch, so every playable exit logs it once
        // here.
        reportPlayDuration(rewardPresenterContext);
        // This is computed up front but only matters when the reward condition below fails. An end
        // card already on screen suppresses the dialog.
        boolean showDialog = !rewardPresenterContext.isEndCardShowing() && hasVideoAdInfo(rewardPresenterContext.mAdTemplate);
        // The reward path needs three things: no reward check, not preloaded, and enough play
        // time. Example: with a reward time of 15000 ms, 16000 ms played takes this path, while
        // 10000 ms falls through to the dialog or end card branches.
        if (!isAdNeedCheck(mAdTemplate) && !isAdPreloaded(mAdTemplate) && rewardPresenterContext.mPlayDurationMs >= AdInfoHelper.getRewardTimeMs(adInfo)) {
            if (rewardPresenterContext.mIsAdFinished) {
                rewardPresenterContext.finishPage();
            } else if (rewardPresenterContext.mIsPlayCompleted || rewardPresenterContext.mPlayDurationMs >= AdInfoHelper.getRewardTimeMs(adInfo)) {
                // The end type records how the reward was earned: 2 when playback completed, 1
                // when only the reward time was reached.
                if (rewardPresenterContext.mIsPlayCompleted) {
                    rewardPresenterContext.setEndType(2);
                } else {
                    rewardPresenterContext.setEndType(1);
                }
                // The reward is verified before the page closes or the end card opens, so both
                // outcomes below keep it.
                triggerRewardVerify(rewardPresenterContext);
                // Ads configured to close on end finish the page instead of showing the end card.
                if (AdInfoHelper.shouldCloseOnEnd(adInfo)) {
                    skipToEndOnUiThread(rewardPresenterContext);
                    return;
                }
                prepareEndCard(rewardPresenterContext);
                RewardPageLauncher.launch(rewardPresenterContext);
            } else if (finishIfUnrewarded) {
                rewardPresenterContext.finishPage();
            }
        } else if (showDialog) {
            // Once the user answers, the flow continues in order of precedence: direct-finish
            // config finishes the page, close-on-end skips and finishes, and otherwise the end
            // card opens. The same steps run whatever the answer was.
            showRewardWithCallback(rewardPresenterContext, new Callback() {
                @Override
                public final void onResult(boolean result) {
                    super.onResult(result);
                    if (RewardConfigHelper.isDirectFinishEnabled(adInfo)) {
                        rewardPresenterContext.finishPage();
                    } else if (AdInfoHelper.shouldCloseOnEnd(adInfo)) {
                        RewardPresenterHelper.skipToEndAndFinish(rewardPresenterContext);
                    } else {
                        RewardPresenterHelper.prepareEndCard(rewardPresenterContext);
                        RewardPageLauncher.launch(rewardPresenterContext);
                    }
                }
            });
        } else if (AdInfoHelper.shouldCloseOnEnd(adInfo)) {
            skipToEndOnUiThread(rewardPresenterContext);
        } else {
            prepareEndCard(rewardPresenterContext);
            RewardPageLauncher.launch(rewardPresenterContext);
        }
    }

    public static void skipToEndAndFinish(RewardPresenterContext rewardPresenterContext) {
        skipToEndOnUiThread(rewardPresenterContext);
    }

    public static void skipPlayerToEnd(RewardPresenterContext rewardPresenterContext) {
        skipToEndAndDetach(rewardPresenterContext);
    }

    public static void dismissRewardPage(RewardPresenterContext rewardPresenterContext) {
        setRewardPageHidden(rewardPresenterContext);
    }

    /**
     * Skip handling for an unplayable video. Close-on-skip config wins first, then mShouldDismiss,
     * which only prepares the end card. Otherwise the full skip sequence runs.
     */
    private static void handleVideoSkipped(RewardPresenterContext rewardPresenterContext) {
        if (AdInfoHelper.shouldCloseOnSkip(AdTemplateHelper.getAdInfo(rewardPresenterContext.mAdTemplate))) {
            skipToEndOnUiThread(rewardPresenterContext);
            return;
        }
        if (rewardPresenterContext.mShouldDismiss) {
            prepareEndCard(rewardPresenterContext);
            return;
        }
        // The context is marked skipped before listeners run, so onPlayCompleted will not show a
        // dialog later.
        rewardPresenterContext.mIsAdSkipped = true;
        RewardPresenterContext.notifyListeners(rewardPresenterContext.mListeners, new ElementConsumer() {
            private void skipRewardVideo(RewardEventListener rewardEventListener) {
                rewardEventListener.onSkip();
            }

            @Override
            public final void accept(Object object) {
                skipRewardVideo((RewardEventListener) object);
            }
        });
        // The player is told to skip from position 0 here, unlike skipToEndOnUiThread, which
        // passes the real play duration.
        rewardPresenterContext.mPlayerController.onVideoSkipToEnd(0);
        AdLog.reportVideoSkip(rewardPresenterContext.mAdTemplate, rewardPresenterContext.mReportExtData);
        if (rewardPresenterContext.mVideoController != null) {
            rewardPresenterContext.mVideoController.release();
        }
        // Callbacks are cleared before trying to open the app, so late player events do not act on
        // this context afterwards.
        rewardPresenterContext.clearCallbacks();
        handleLandingPageClick(rewardPresenterContext);
    }

    /**
     * The work is posted to the UI thread because it touches the player and finishes the page. The
     * order matters: the timer stops first, the player gets its final position, and resources are
     * released before the page finishes.
     */
    private static void skipToEndOnUiThread(final RewardPresenterContext rewardPresenterContext) {
        ExceptionUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
                rewardPresenterContext.stopTimer();
                rewardPresenterContext.mPlayerController.onVideoSkipToEnd(rewardPresenterContext.mPlayDurationMs);
                rewardPresenterContext.release();
                rewardPresenterContext.finishPage();
            }
        });
    }

    /**
     * Both durations are truncated to whole seconds by integer division: a video of 30999 ms
     * reports 30 and a play time of 15500 ms reports 15. A zero duration reports 0.
     */
    private static void reportPlayDuration(final RewardPresenterContext rewardPresenterContext) {
        int videoSeconds;
        int playSeconds = 0;
        long videoDurationMs = rewardPresenterContext.mVideoDurationMs;
        if (videoDurationMs != 0) {
            videoSeconds = (int) (videoDurationMs / 1000);
        } else {
            videoSeconds = 0;
        }
        long playDurationMs = rewardPresenterContext.mPlayDurationMs;
        if (playDurationMs != 0) {
            playSeconds = (int) (playDurationMs / 1000);
        }
        AdLogInfoBuilder logInfo = new AdLogInfoBuilder().setCount(69).setPageType(videoSeconds).setPageStage(playSeconds);
        AdLog.reportPlayEvent(rewardPresenterContext.mAdTemplate, rewardPresenterContext.mReportExtData, logInfo);
    }

    /**
     * Marks the ad skipped and stops the timer, then moves the player to its end card. When
     * RewardDelayChecker asks for it, the skip waits 200 ms on the UI thread. Both routes end in
     * skipToEndAndDetach, because skipPlayerToEnd delegates to it.
     */
    public static void prepareEndCard(final RewardPresenterContext rewardPresenterContext) {
        rewardPresenterContext.mIsAdSkipped = true;
        rewardPresenterContext.stopTimer();
        if (RewardDelayChecker.isDelayNeeded(rewardPresenterContext)) {
            ExceptionUtils.runOnUiThreadDelay(new Runnable() {
                public final void run() {
                    RewardPresenterHelper.skipPlayerToEnd(rewardPresenterContext);
                }
            }, 200L);
        } else {
            skipToEndAndDetach(rewardPresenterContext);
        }
    }

    /**
     * Every listener gets onSkip before the video controller jumps to its end. A missing video
     * controller means only the listeners are notified.
     */
    private static void skipToEndAndDetach(RewardPresenterContext rewardPresenterContext) {
        RewardPresenterContext.notifyListeners(rewardPresenterContext.mListeners, new ElementConsumer() {
            private void skipRewardVideo(RewardEventListener rewardEventListener) {
                rewardEventListener.onSkip();
            }

            @Override
            public final void accept(Object object) {
                skipRewardVideo((RewardEventListener) object);
            }
        });
        if (rewardPresenterContext.mVideoController != null) {
            rewardPresenterContext.mVideoController.skipToEnd();
        }
    }

    /**
     * The skip control is hidden before the page finishes.
     */
    public static void finishAndDismiss(RewardPresenterContext rewardPresenterContext) {
        setRewardPageHidden(rewardPresenterContext);
        rewardPresenterContext.finishPage();
    }

    /**
     * Tries to open the advertised app after a skip. It tries a deep link first, then launch by
     * package name, then launch from the template. The first success reports a track event and
     * opens the end card.
     */
    public static void handleLandingPageClick(RewardPresenterContext rewardPresenterContext) {
        String tag = StringCipher.decode(new byte[]{}, 89);
        Log2.d(tag, StringDecoder.decodeString(new byte[]{}, 84));
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore repeated calls within 300 ms
        if (elapsedRealtime - lastCallTime < 300) {
            Log2.d(tag, StringDecoder.decodeString(new byte[]{}, 13));
            return;
        }
        // The timestamp is updated before the config checks, so even an attempt that is rejected
        // below restarts the 300 ms window. Example: calls at 1000 and 1200 ms ignore the second,
        // and a call at 1350 ms proceeds.
        lastCallTime = elapsedRealtime;
        AdTemplate adTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // A true result from checkAdAvailable ends the attempt. See that method for the
        // conditions.
        if (checkAdAvailable(adInfo, tag)) {
            return;
        }
        Context context = rewardPresenterContext.mContext;
        if (!checkAdBlocked(tag, adTemplate, adInfo)) {
            AdLogInfoBuilder logInfo = new AdLogInfoBuilder().setSourceType(182).setNetworkType(8);
            // Only a return value of 1 from openUri counts as opened; any other value falls
            // through to launching by package.
            boolean opened = DeepLinkLauncher.openUri(context, AdInfoHelper.getDeeplinkUrlWithContext(adInfo)) == 1;
            Log2.i(tag, StringCipher.decode(new byte[]{}, 126) + opened);
            if (opened) {
                RewardReporter.reportTrack(adTemplate, StringCipher.decode(new byte[]{}, 49), StringCipher.decode(new byte[]{}, 90), logInfo, null);
                RewardActionHelper.openEndCard(context);
                return;
            }
            String packageName = AdInfoHelper.getAppPackageName(adInfo);
            Log2.i(tag, StringDecoder.decodeString(new byte[]{}, 8) + packageName);
            if (ApkUtils.launchApp(context, packageName, adTemplate)) {
                RewardReporter.reportTrack(adTemplate, StringDecoder.decodeString(new byte[]{}, 192), StringDecoder.decodeString(new byte[]{}, 72), logInfo, null);
                AdLog.reportAppLaunch(adTemplate, 1, 8);
                RewardActionHelper.openEndCard(context);
                return;
            }
            // This last attempt reports launch mode 0, where the package-name launch above reports
            // 1.
            if (ApkUtils.launchAppByTemplate(context, adTemplate)) {
                RewardReporter.reportTrack(adTemplate, StringCipher.decode(new byte[]{}, 246), StringDecoder.decodeString(new byte[]{}, 210), logInfo, null);
                AdLog.reportAppLaunch(adTemplate, 0, 8);
                RewardActionHelper.openEndCard(context);
                return;
            }
            // When all three attempts fail, the result is only logged and the user stays on the
            // page.
            Log2.i(tag, StringDecoder.decodeString(new byte[]{}, 66));
        }
    }

    /**
     * Handles the natural end of playback, and every branch ends with the skip control hidden and
     * the page finished, except the dialog branch, which finishes from the dialog callback.
     */
    public static void onPlayCompleted(RewardPresenterContext rewardPresenterContext) {
        boolean rewarded;
        boolean showDialog;
        AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        if (!rewardPresenterContext.mIsVideoPlayable) {
            setRewardPageHidden(rewardPresenterContext);
            rewardPresenterContext.finishPage();
        } else if (isAdNeedCheck(mAdTemplate) || isAdPreloaded(mAdTemplate)) {
            reportPlayDuration(rewardPresenterContext);
            if (!rewardPresenterContext.isEndCardShowing() && hasVideoAdInfo(rewardPresenterContext.mAdTemplate) && !rewardPresenterContext.mIsAdSkipped) {
                showDialog = true;
            } else {
                showDialog = false;
            }
            if (!showDialog) {
                setRewardPageHidden(rewardPresenterContext);
                rewardPresenterContext.finishPage();
                return;
            }
            showRewardDialog(rewardPresenterContext);
        } else {
            long rewardTimeMs = AdInfoHelper.getRewardTimeMs(adInfo);
            // The reward is granted when playback completed or the play time reached the reward
            // time. The page finishes either way.
            if (rewardPresenterContext.mIsPlayCompleted || rewardPresenterContext.mPlayDurationMs >= rewardTimeMs) {
                rewarded = true;
            } else {
                rewarded = false;
            }
            if (rewarded) {
                triggerRewardVerify(rewardPresenterContext);
            }
            setRewardPageHidden(rewardPresenterContext);
            rewardPresenterContext.finishPage();
        }
    }

    /**
     * The dialog is shown without a custom title, since createRewardBar receives null.
     */
    private static void showRewardDialog(final RewardPresenterContext rewardPresenterContext) {
        final AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        RewardPresenterContext.showDialog(rewardPresenterContext, RewardPageInfo.createRewardBar(rewardPresenterContext, null), new Callback() {
            @Override
            public final void onShow() {
                rewardPresenterContext.setDialogShown(true);
                AdLog.reportShowEvent(mAdTemplate, 149, rewardPresenterContext.mReportExtData);
            }

            @Override
            public final void onResume() {
                rewardPresenterContext.setDialogShown(false);
                AdLog.reportClickEvent(mAdTemplate, 150);
            }

            // Whatever the answer, the skip control is hidden and the page finishes. Only a
            // negative answer is reported as a click.
            @Override
            public final void onResult(boolean result) {
                rewardPresenterContext.setDialogShown(false);
                if (!result) {
                    AdLog.reportClickEvent(mAdTemplate, 151);
                }
                RewardPresenterHelper.dismissRewardPage(rewardPresenterContext);
                rewardPresenterContext.finishPage();
            }
        });
    }

    /**
     * Despite the name, this only hides the skip control through the player controller.
     */
    private static void setRewardPageHidden(RewardPresenterContext rewardPresenterContext) {
        rewardPresenterContext.mPlayerController.setSkipVisible(false);
    }

    private static void triggerRewardVerify(RewardPresenterContext rewardPresenterContext) {
        rewardPresenterContext.mPlayerController.onRewardVerify();
    }

    /**
     * Returns true when the app may not be opened. That happens when launch is disabled, the ad is
     * not a download type, the ad needs a reward check, or the ad is invalid. It returns false
     * only when all four checks pass.
     */
    private static boolean checkAdBlocked(String str, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoHelper.isLaunchDisabled(adInfo)) {
            Log2.i(str, StringDecoder.decodeString(new byte[]{}, 197));
            return true;
        } else if (!AdInfoHelper.isDownloadType(adInfo)) {
            Log2.i(str, StringDecoder.decodeString(new byte[]{}, 86));
            return true;
        } else if (AdTemplateHelper.needsRewardCheck(adTemplate, RewardConfigHelper.isDirectFinishEnabled(adInfo))) {
            Log2.i(str, StringDecoder.decodeString(new byte[]{}, 103));
            return true;
        } else if (!RewardPresenterContext.isInvalidAd(adInfo)) {
            return false;
        } else {
            Log2.i(str, StringDecoder.decodeString(new byte[]{}, 25));
            return true;
        }
    }

    /**
     * Returns true to stop the launch attempt. That happens when auto launch is off, the ad has no
     * package name, the limit is zero or negative, or the elapsed time has reached the limit.
     */
    private static boolean checkAdAvailable(AdInfo adInfo, String str) {
        if (!RewardConfigHelper.isAutoLaunchEnabled()) {
            Log2.e(str, StringCipher.decode(new byte[]{}, 86));
            return true;
        } else if (TextUtils.isEmpty(AdInfoHelper.getAppPackageName(adInfo))) {
            return true;
        } else {
            int launchLimit = RewardConfigHelper.getAutoLaunchLimit();
            Log2.d(str, StringDecoder.decodeString(new byte[]{}, 57) + launchLimit);
            if (launchLimit <= 0) {
                return true;
            }
            // Example: with a limit of 5000, an elapsed time of 4000 allows the launch and 5000
            // stops it.
            return RewardActionHelper.getElapsedMs() >= launchLimit;
        }
    }

    /**
     * Shows the confirmation dialog, pauses and resumes the video around it, reports each
     * interaction, and passes the final answer to the caller's callback.
     */
    private static void showRewardWithCallback(final RewardPresenterContext rewardPresenterContext, @NonNull final Callback callback) {
        final AdTemplate mAdTemplate = rewardPresenterContext.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        final JSONObject reportExtData = rewardPresenterContext.mReportExtData;
        String title = StringDecoder.decodeString(new byte[]{}, 205);
        long rewardSeconds = AdInfoHelper.getRewardTime(adInfo);
        // The title includes the reward seconds only when the reward time is positive and shorter
        // than the video. Example: a reward time of 15 s in a 30 s video gets the custom title,
        // while a 15 s video keeps the default.
        if (rewardSeconds > 0 && AdInfoHelper.getVideoDuration(adInfo) > rewardSeconds) {
            title = StringCipher.decode(new byte[]{}, 14) + rewardSeconds + StringCipher.decode(new byte[]{}, 184);
        }
        final RewardBarInfo rewardBar = RewardPageInfo.createRewardBar(rewardPresenterContext, title);
        RewardPresenterContext.showDialog(rewardPresenterContext, rewardBar, new Callback() {
            @Override
            public final void onShow() {
                if (rewardPresenterContext.mVideoController != null) {
                    rewardPresenterContext.mVideoController.pause();
                }
                rewardPresenterContext.setDialogShown(true);
                // Style 0 is reported as a dialog show, and every other style as a show event.
                if (rewardBar.getStyle() == 0) {
                    AdLog.reportDialogShow(mAdTemplate, reportExtData);
                } else {
                    AdLog.reportShowEvent(mAdTemplate, 149, reportExtData);
                }
            }

            @Override
            public final void onHide() {
                super.onHide();
                rewardPresenterContext.setDialogShown(false);
            }

            @Override
            public final void onClose() {
                super.onClose();
                AdLog.reportClickEvent(mAdTemplate, 150);
                // Closing the dialog forwards a fixed player event to the context, while onAction
                // forwards the user's chosen values unchanged.
                rewardPresenterContext.notifyPlayerEvent(1, rewardPresenterContext.mContext, 156, 1);
            }

            @Override
            public final void onAction(int i, int i2) {
                super.onAction(i, i2);
                rewardPresenterContext.notifyPlayerEvent(1, rewardPresenterContext.mContext, i, i2);
            }

            @Override
            public final void onResume() {
                rewardPresenterContext.setDialogShown(false);
                if (rewardPresenterContext.mVideoController != null) {
                    rewardPresenterContext.mVideoController.resume();
                }
                // Resuming from styles 1, 2, 5 and 8 counts as a click, and any other style counts
                // as a dialog dismiss.
                if (rewardBar.getStyle() == 1 || rewardBar.getStyle() == 2 || rewardBar.getStyle() == 5 || rewardBar.getStyle() == 8) {
                    AdLog.reportClickEvent(mAdTemplate, 150);
                } else {
                    AdLog.reportDialogDismiss(mAdTemplate, reportExtData);
                }
            }

            @Override
            public final void onResult(boolean result) {
                rewardPresenterContext.setDialogShown(false);
                if (!result) {
                    AdLog.reportClickEvent(mAdTemplate, 151);
                }
                // The dialog flag is cleared before the caller's callback runs, so the callback
                // sees the dialog as closed.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public static boolean isPlayable(RewardPresenterContext rewardPresenterContext) {
        return rewardPresenterContext.mIsVideoPlayable;
    }
}
