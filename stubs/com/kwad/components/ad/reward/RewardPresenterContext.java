// Stand-in for the Kuaishou ad SDK (not part of this source): the state a reward (or full-screen)
// video page hands its presenters: the ad, the video's play module, the listeners of the page's
// events and the flags of its progress.
package com.kwad.components.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.listener.RewardEventListener;
import com.kwad.components.ad.reward.listener.RewardPlayEndListener;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.listener.RewardVideoListener;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.task2.RewardTaskManager;
import com.kwad.components.ad.reward.webbridge.SkipToEndListener;
import com.kwad.components.ad.page.PageLoader;
import com.kwad.components.core.download.click.AdClickHandler;
import com.kwad.components.core.page.lifecycle.PageLifecycleListener;
import com.kwad.components.core.page.webpage2.PageContext;
import com.kwad.components.core.playable.PlayableManager;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.AdTemplateItem;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.components.core.webview.tachikoma.listener.StatusChangeListener;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.callback.ResultCallback;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.function.ElementConsumer;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardPresenterContext extends PageContext {
    public AdResultData mAdResultData;
    public AdBaseFrameLayout mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
    public int mScreenOrientation;
    public JSONObject mReportExtData;
    public SceneImpl adScene;
    public int playerType;
    public long mPageEnterTime = System.currentTimeMillis();
    public int mPageScene;
    @Nullable
    public KsRewardVideoAd.RewardAdInteractionListener mAdInteractionListener;
    @Nullable
    public RewardVideoListener adListener;
    @Nullable
    public RewardVerifyListener rewardListener;
    public final PlayModule playModule = new PlayModule();
    public final PlayModule videoController = playModule;
    public final PlayModule mVideoController = playModule;
    public final PlayModule mPlayerController = playModule;
    public final PlayModule pm = playModule;
    @Nullable
    public PlayableManager playablePage;
    @Nullable
    public PageLoader mPageLoader;
    @Nullable
    public RewardTaskManager rewardTaskManager;
    public final RewardActionBarControl actionBarControl = new RewardActionBarControl();
    public RewardMonitorInfo rewardMonitor = new RewardMonitorInfo();
    public final List<RewardEventListener> mListeners = new CopyOnWriteArrayList<>();
    public final List<SkipToEndListener> skipToEndListeners = new CopyOnWriteArrayList<>();
    public final List<PageLifecycleListener> pageLifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<RewardPlayEndListener> playEndListeners = new CopyOnWriteArrayList<>();
    private final List<AdPrefetcher.PrefetchListener> prefetchListeners = new CopyOnWriteArrayList<>();
    private final List<StatusChangeListener> statusChangeListeners = new CopyOnWriteArrayList<>();
    private final List<PlayCardResumeInterceptor> playCardResumeInterceptors = new CopyOnWriteArrayList<>();
    @Nullable
    private PlayableSource playableSource;
    private RewardRenderResult renderResult = RewardRenderResult.DEFAULT;
    public boolean showCountdownTips;
    public boolean mIsVideoPlayable = true;
    public boolean mIsPlayCompleted;
    public boolean mIsAdFinished;
    public boolean mIsAdSkipped;
    public boolean mShouldDismiss;
    public boolean mPlayEndHandled;
    public boolean mHideEndCloseButton;
    public boolean mDeepTaskCompleted;
    public boolean mEndPageShown;
    public boolean mEndPageBlocked;
    public boolean mTailFrameSkipped;
    public long mEndCloseDelayMs;
    public long mPlayDurationMs;
    public long mVideoDurationMs;
    public boolean rewardVerified;
    public boolean tkCardAvailable;
    public boolean tkCardEnabled;
    public boolean tkPlayRecorded;
    public boolean interactSuccess;
    public boolean playCardDisabled;
    public int fraudVerifyState;
    public int fraudVerifyCode;
    private int endType;
    private boolean playablePlaying;
    private boolean dialogShowing;
    private boolean dialogShown;
    private boolean adClosed;

    public interface PlayCardResumeInterceptor {
        boolean interceptPlayCardResume();
    }

    // The video of the page. The player itself is the host page's; the module keeps the play
    // state the presenters read and tells the play listeners.
    public final class PlayModule {
        private final List<VideoPlayStateListener> listeners = new CopyOnWriteArrayList<>();
        private boolean ready;
        private boolean playing;
        private boolean skipVisible = true;

        public void addPlayListener(VideoPlayStateListener listener) {
            listeners.add(listener);
        }

        public void removePlayListener(VideoPlayStateListener listener) {
            listeners.remove(listener);
        }

        public void addMediaPlayListener(VideoPlayStateListener listener) {
            addPlayListener(listener);
        }

        public void removeMediaPlayListener(VideoPlayStateListener listener) {
            removePlayListener(listener);
        }

        public void onPlayStart() {
            ready = true;
            playing = true;
            for (VideoPlayStateListener listener : listeners) {
                listener.onMediaPlayStart();
            }
        }

        public void onPlayProgress(long duration, long playedMs) {
            mVideoDurationMs = duration;
            mPlayDurationMs = playedMs;
            for (VideoPlayStateListener listener : listeners) {
                listener.onMediaPlayProgress(duration, playedMs);
            }
        }

        public void onPlayCompleted() {
            playing = false;
            mIsPlayCompleted = true;
            for (VideoPlayStateListener listener : listeners) {
                listener.onMediaPlayCompleted();
            }
            notifyPlayEnd();
        }

        public boolean isVideoReady() {
            return ready;
        }

        public boolean isPlaying() {
            return playing;
        }

        public PlayModule getVideoPlayer() {
            return this;
        }

        public long getPlayDuration() {
            return mPlayDurationMs;
        }

        public void pause() {
            playing = false;
        }

        public void resume() {
            if (ready) {
                playing = true;
            }
        }

        public void skipToEnd() {
            onPlayCompleted();
        }

        public void onVideoSkipToEnd(long playDurationMs) {
            mPlayDurationMs = playDurationMs;
            if (adListener != null) {
                adListener.onVideoSkipToEnd(playDurationMs);
            }
            skipToEnd();
        }

        // tell the play listeners where the video is again
        public void refresh() {
            for (VideoPlayStateListener listener : listeners) {
                listener.onMediaPlayProgress(mVideoDurationMs, mPlayDurationMs);
            }
        }

        public void onInteractSuccess() {
            interactSuccess = true;
        }

        public void onRewardVerify() {
            onRewardDone();
        }

        public void setSkipVisible(boolean visible) {
            skipVisible = visible;
        }

        public void release() {
            playing = false;
            listeners.clear();
        }
    }

    public RewardPresenterContext() {
        RewardManager.getInstance().setCurrent(this);
    }

    @Nullable
    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    public AdTemplate getAdTemplate() {
        return mAdTemplate;
    }

    public void addPlayEndListener(RewardPlayEndListener listener) {
        if (!playEndListeners.contains(listener)) {
            playEndListeners.add(listener);
        }
    }

    public void removePlayEndListener(RewardPlayEndListener listener) {
        playEndListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public void notifyPlayEnd() {
        List<RewardPlayEndListener> sorted = new ArrayList<>(playEndListeners);
        Collections.sort(sorted);
        for (RewardPlayEndListener listener : sorted) {
            listener.onPlayEnd();
        }
    }

    public void addPrefetchListener(AdPrefetcher.PrefetchListener listener) {
        prefetchListeners.add(listener);
    }

    public void removePrefetchListener(AdPrefetcher.PrefetchListener listener) {
        prefetchListeners.remove(listener);
    }

    public List<AdPrefetcher.PrefetchListener> getListeners() {
        return prefetchListeners;
    }

    public void addStatusChangeListener(StatusChangeListener listener) {
        statusChangeListeners.add(listener);
    }

    public void addPlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        playCardResumeInterceptors.add(interceptor);
    }

    public void removePlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        playCardResumeInterceptors.remove(interceptor);
    }

    public boolean isActionBarJs() {
        return renderResult != RewardRenderResult.DEFAULT;
    }

    public void setRenderResult(RewardRenderResult renderResult) {
        this.renderResult = renderResult;
    }

    public void setPlayableSource(@Nullable PlayableSource source) {
        playableSource = source;
    }

    @Nullable
    public PlayableSource getPlayableSource() {
        return playableSource;
    }

    public void setPlayablePlaying(boolean playing) {
        playablePlaying = playing;
    }

    public boolean canShowTailFrame() {
        return !playablePlaying;
    }

    public boolean isRewardVerified() {
        return rewardVerified;
    }

    public boolean isRewardGranted() {
        return rewardVerified;
    }

    // the reward is earned: tell the page's listeners once
    public void onRewardDone() {
        if (rewardVerified) {
            return;
        }
        rewardVerified = true;
        RewardManager2.getInstance().notifyRewardVerify();
        for (StatusChangeListener listener : statusChangeListeners) {
            listener.onStatusChanged();
        }
    }

    public void handleClick(int clickType, Context context, int sourceType, int actionType, long playDuration) {
        onAdClick(clickType, context, sourceType, actionType, playDuration, false, null);
    }

    public void onAdClick(int clickType, Context context, int sourceType, int actionType) {
        onAdClick(clickType, context, sourceType, actionType, mPlayDurationMs, false, null);
    }

    public void onAdClick(int clickType, final Context context, int sourceType, int actionType, long playDuration,
            boolean autoClick, @Nullable AdLogInfoBuilder builder) {
        AdClickHandler.handleClick(new AdClickHandler.Builder(context).setAdTemplate(mAdTemplate)
                .setApkDownloadHelper(mApkDownloadHelper).setClickType(clickType).setSourceType(sourceType)
                .setActionType(actionType).setPlayPosition(playDuration).setAutoClick(autoClick)
                .setCallback(new AdClickHandler.Callback() {
                    @Override
                    public void onAdClicked() {
                        if (mAdInteractionListener != null) {
                            mAdInteractionListener.onAdClicked();
                        }
                    }
                }));
    }

    public void onAdItemClick(int clickType, Context context, int sourceType, int actionType) {
        onAdClick(clickType, context, sourceType, actionType);
    }

    public void notifyPlayerEvent(int clickType, Context context, int sourceType, int actionType) {
        onAdClick(clickType, context, sourceType, actionType);
    }

    public void reportRewardClick(int clickType, Context context, int sourceType, int actionType) {
        onAdClick(clickType, context, sourceType, actionType);
    }

    public void reportRewardEvent(int clickType, Context context, int sourceType, int actionType) {
        onAdClick(clickType, context, sourceType, actionType);
    }

    public void sendEvent(String event) {
        mReportExtData = mReportExtData == null ? new JSONObject() : mReportExtData;
        try {
            mReportExtData.put(event, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    public void switchToAd(AdTemplateItem item) {
        mAdTemplate = item.getAdTemplate();
        mApkDownloadHelper = new ApkDownloadHelper(mAdTemplate);
    }

    public void handlePlayableAction(String pageUrl) {
        onRewardDone();
    }

    public void setAdClosed(boolean closed) {
        boolean wasClosed = adClosed;
        adClosed = closed;
        if (closed && !wasClosed) {
            for (RewardPlayEndListener listener : playEndListeners) {
                listener.onAdClosed();
            }
        }
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public boolean isDialogShowing() {
        return dialogShowing || dialogShown;
    }

    public void setDialogShown(boolean shown) {
        dialogShown = shown;
    }

    public void onDialogShown() {
        playModule.pause();
    }

    public void onDialogDismissed() {
        for (PlayCardResumeInterceptor interceptor : playCardResumeInterceptors) {
            if (interceptor.interceptPlayCardResume()) {
                return;
            }
        }
        playModule.resume();
    }

    public boolean isEndCardShowing() {
        return mEndPageShown;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public void stopTimer() {
        playModule.pause();
    }

    public void clearCallbacks() {
        mListeners.clear();
        skipToEndListeners.clear();
    }

    public void release() {
        playModule.release();
        clearCallbacks();
    }

    public void finishPage() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void setupPlayLayout(Context context, RewardPresenterContext rewardContext, FrameLayout playLayout) {
        rewardContext.mContext = context;
        playLayout.setVisibility(FrameLayout.VISIBLE);
    }

    public static void notifyListeners(List<?> listeners, ElementConsumer consumer) {
        for (Object listener : listeners) {
            consumer.accept(listener);
        }
    }

    public static void forEach(List<?> listeners, ResultCallback callback) {
        for (Object listener : listeners) {
            callback.accept(listener);
        }
    }

    // the retain dialog: stay (and resume) or leave without the reward
    public static void showDialog(RewardPresenterContext context, RewardPageInfo.RewardBarInfo bar,
            final RewardPageInfo.Callback callback) {
        Activity activity = context.getActivity();
        if (activity == null || activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        new AlertDialog.Builder(activity).setTitle(bar.title).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onHide();
                        callback.onResume();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onClose();
                        callback.onResult(false);
                    }
                }).show();
        callback.onShow();
    }

    public static boolean isTemplateValid(@Nullable AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty();
    }

    public static boolean isRewardAdTemplate(@Nullable AdTemplate adTemplate) {
        return isTemplateValid(adTemplate) && AdInfoHelper.hasRewardVideoTaskTemplate(AdInfoHelper2.getAdInfo(adTemplate));
    }

    public static boolean isInvalidAd(AdInfo adInfo) {
        return android.text.TextUtils.isEmpty(AdInfoHelper.getAppPackageName(adInfo));
    }

    public static boolean hasDeepTask(AdTemplate adTemplate) {
        return AdInfoHelper.getRewardVideoTaskType(AdInfoHelper2.getAdInfo(adTemplate)) != 0;
    }

    public static boolean hasPlayDeepTask(AdTemplate adTemplate) {
        return AdInfoHelper.getRewardVideoTaskType(AdInfoHelper2.getAdInfo(adTemplate)) == 1;
    }

    public static boolean hasActionDeepTask(AdTemplate adTemplate) {
        return AdInfoHelper.getRewardVideoTaskType(AdInfoHelper2.getAdInfo(adTemplate)) == 2;
    }

    public static boolean isRewardVerifyTipEnabled(AdTemplate adTemplate) {
        return AdInfoHelper.isExtraRewardAvailable(AdInfoHelper2.getAdInfo(adTemplate));
    }

    public static boolean canBackPress(AdInfo adInfo) {
        return !AdInfoHelper.isRewardSkipConfirm(adInfo);
    }

    // how long the video plays for its reward
    public static long getPlayDuration(long videoDuration, AdInfo adInfo) {
        long rewardTime = AdInfoHelper.getRewardTimeMs(adInfo);
        return rewardTime > 0 ? Math.min(videoDuration, rewardTime) : videoDuration;
    }

    @Nullable
    public static AdTemplateItem findItem(@Nullable List<AdTemplateItem> items, long creativeId) {
        if (items != null) {
            for (AdTemplateItem item : items) {
                if (AdInfoHelper.getCreativeId(AdInfoHelper2.getAdInfo(item.getAdTemplate())) == creativeId) {
                    return item;
                }
            }
        }
        return null;
    }
}
