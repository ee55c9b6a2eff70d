/*
 * Coordinates one interstitial ad. It holds the ad template, result data, video view, container
 * and listener lists that the presenters share, and it turns user touches into click reports,
 * click handling and callbacks. A caller describes each touch with a TouchParams. handleClick
 * reports the touch and decides whether AdClickHandler should act; when the click succeeds,
 * handleAdClick logs it and notifyAdClicked fans it out to listeners. Closing is reported through
 * reportAdClose, and release clears pending main-thread work and listeners and releases the
 * call-to-action widget.
 */
package com.kwad.components.ad.interstitial.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.kwad.components.ad.interstitial.InterstitialHost;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.interstitial.helper.InterstitialHelper;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialReporter;
import com.kwad.components.ad.interstitial.view.InterstitialContainerView;
import com.kwad.components.ad.interstitial.widget.InterstitialWidget;
import com.kwad.components.core.download.helper.AdClickHandler;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.page.AdPageLauncher;
import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.components.core.webview.tachikoma.holder.WebViewHolder;
import com.kwad.components.core.widget.base.BaseWidget;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdResultDataHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayerView;
import com.kwad.sdk.mvp.MvpPresenter;
import com.kwad.sdk.utils.AdValueUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.ScreenUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.view.layout.ViewUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.obfuscation.strings.StringDecoder;

import runtime.strings.decoding.codec.internal.ByteStringDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * mAdTemplate comes from MvpPresenter. Call setAdTemplate or setAdResultData before the click and
 * close paths, because they read it.
 */
public final class InterstitialPresenter extends MvpPresenter {
    @NonNull
    public KSFrameLayout container;
    public InterstitialHost interstitialHost;
    public KsInterstitialAd.AdInteractionListener interactionListener;
    public AdResultData mAdResultData;
    public ApkDownloadHelper mApkDownloadHelper;
    /**
     * Copy-on-write, so a listener can remove itself inside onAdEvent while notifyAdClicked is
     * iterating, without a ConcurrentModificationException.
     */
    public List<AdEventListener> clickListeners = new CopyOnWriteArrayList<>();

    /**
     * Bound to the main looper. release removes every pending callback on it, which also cancels a
     * delayed dismiss that handleClick has posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Guards against launching the page more than once.
    public volatile boolean launched = false;

    public WebViewHolder webViewHolder;

    public InterstitialContainerView containerView;
    @NonNull
    public KsAdVideoPlayConfig playConfig;
    public boolean isMuted;
    public InterstitialWidget ctaWidget;
    public VideoPlayerView videoView;

    /**
     * Starts at -1, the value this class uses for an unknown position or percent.
     */
    public int playProgress = -1;

    public boolean hasEnded;

    public boolean hasReportedShow;

    public boolean isPaused;

    /**
     * addVideoPlayListener keeps entries unique, and release clears the list.
     */
    public List<VideoPlayStateListener> videoPlayListeners = new CopyOnWriteArrayList();

    /**
     * notifyReleaseListeners calls these in insertion order. release clears the list without
     * notifying them.
     */
    public List<ReleaseListener> releaseListeners = new ArrayList();

    /**
     * Set to true by both handleAdClick and reportClick before listeners are notified. Nothing in
     * this class resets it.
     */
    public boolean clicked;

    public CloseListener closeListener;

    public ClickListener clickListener;

    public interface AdEventListener {
        void onAdEvent(long clickType, long sourceType);
    }

    public interface ClickListener {
        void onAdClick(long clickType, long sourceType, boolean isClick);
    }

    public interface CloseListener {
        void onClose();
    }

    public interface ReleaseListener {
        void onRelease();
    }

    /**
     * Describes one touch, built through chained setters. handleClick reads the action type, the
     * video and force-download flags and clickExtra to decide whether and how to handle it.
     * clickExtra becomes the source type sent with the reports.
     */
    public static final class TouchParams {

        private final Context context;
        private int actionType;
        private boolean skipFlag;
        private int clickExtra;
        public double ratio;
        public boolean forceDownload;
        private boolean videoFlag;
        private AdValueUtils.ValueType touchCoords;

        public TouchParams(Context context) {
            this.context = context;
        }

        /**
         * Static form of getClickExtra, used when the source type is reported.
         */
        public static int getExtraValue(TouchParams ad) {
            return ad.clickExtra;
        }

        public static boolean hasVideoFlag(TouchParams ad) {
            return ad.videoFlag;
        }

        public final TouchParams setTouchCoords(AdValueUtils.ValueType touchLocation) {
            this.touchCoords = touchLocation;
            return this;
        }

        /**
         * The ratio is passed to the click log in handleAdClick.
         */
        public final TouchParams setRatio(double ratio) {
            this.ratio = ratio;
            return this;
        }

        public final int getActionType() {
            return actionType;
        }

        public final TouchParams setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public final boolean isSkipFlag() {
            return skipFlag;
        }

        public final TouchParams setSkipFlag(boolean skipFlag) {
            this.skipFlag = skipFlag;
            return this;
        }

        public final boolean isVideoFlag() {
            return videoFlag;
        }

        // The argument is ignored; the flag is always set.
        public final TouchParams setVideoFlag(boolean videoFlag) {
            this.videoFlag = true;
            return this;
        }

        public final int getClickExtra() {
            return clickExtra;
        }

        public final TouchParams setClickExtra(int clickExtra) {
            this.clickExtra = clickExtra;
            return this;
        }

        // The argument is ignored; the flag is always set.
        public final TouchParams setForceDownload(boolean downloadChange) {
            this.forceDownload = true;
            return this;
        }

        public final double getRatio() {
            return ratio;
        }

        public final Context getContext() {
            return this.context;
        }

        public final AdValueUtils.ValueType getTouchCoords() {
            return touchCoords;
        }
    }

    // Clicks routed here are always reported with click type 6.
    public static void dispatchClick(InterstitialPresenter presenter, int errorCode, int sourceType, Context context, long clickType, long source) {
        // Forwards to reportClick. That logs the error code and source type, marks the ad clicked
        // and notifies listeners with source as the source type.
        presenter.reportClick(errorCode, sourceType, context, 6L, source);
    }

    /**
     * Static accessor that lets anonymous callbacks post to the presenter's main-thread handler.
     */
    public static Handler getMainHandler(InterstitialPresenter presenter) {
        return presenter.mainHandler;
    }

    public final void removeVideoPlayListener(VideoPlayStateListener listener) {
        this.videoPlayListeners.remove(listener);
    }

    /**
     * Only one close listener is held, and a null listener is skipped.
     */
    public final void notifyCloseListener() {
        CloseListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public final void notifyReleaseListeners() {
        Iterator<ReleaseListener> it = this.releaseListeners.iterator();
        while (it.hasNext()) {
            it.next().onRelease();
        }
    }

    /**
     * True when there is no container view, or when it has no parent and so is not attached to a
     * view hierarchy. The result is also logged at debug level.
     */
    public final boolean isContainerDetached() {
        FrameLayout containerView = this.containerView;
        boolean detached = containerView == null || containerView.getParent() == null;
        Logger.debug(ByteStringDecoder.decode(new byte[]{}, 90),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 0)).append(detached).toString());
        return detached;
    }

    /**
     * Returns false and logs a warning with the template and context when either one is null. The
     * context is only checked for null and is not otherwise used.
     */
    public final boolean isAdFlagEnabled(Context context) {
        AdTemplate adTemplate = this.mAdTemplate;
        if (adTemplate != null && context != null) {
            return AdInfoHelper.isFlagEnabled(AdTemplateHelper.getAdInfo(adTemplate));
        }
        Logger.warn(StringDecoder.decode(new byte[]{}, 243),
                new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 168)).append(this.mAdTemplate)
                .append(StringDecoder.decode(new byte[]{}, 38))
                .append(context).toString());
        return false;
    }

    @Override
    public final void release() {
        // Passing null removes all callbacks and messages. That includes the pending 500 ms
        // dismiss from handleClick, so a released presenter does not dismiss the host later.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.videoPlayListeners.clear();
        this.releaseListeners.clear();
        BaseWidget widget = this.ctaWidget;
        if (widget != null) {
            widget.release();
        }
    }

    public final void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    public final void setAdResultData(AdResultData adResultData) {
        this.mAdResultData = adResultData;
        // Replaces any template set by setAdTemplate with the one derived from the result data.
        // Whichever setter runs last decides mAdTemplate.
        this.mAdTemplate = AdResultDataHelper.getAdTemplate(adResultData);
    }

    public final void handleAdClick(TouchParams ad) {
        AdLogInfoBuilder valueType = new AdLogInfoBuilder().setValueType(ad.getTouchCoords());
        // A touch with neither the video flag nor the skip flag gets source type 153 before
        // logging, which overwrites any clickExtra the caller set.
        if (!TouchParams.hasVideoFlag(ad) && !ad.isSkipFlag()) {
            ad.setClickExtra(153);
        }
        int clickExtra = ad.getClickExtra();
        // The scene type is 2 in landscape and 1 otherwise. The touch coordinates and ratio from
        // TouchParams travel with the log.
        AdLog.reportClick(this.mAdTemplate, new AdLogInfoBuilder().setSourceType(clickExtra).setValueType(ad.getTouchCoords()).setSceneType(ScreenUtils.isLandscape() ? 2 : 1).setRatio(ad.getRatio()), null);
        VideoPlayerView player = this.videoView;
        if (player != null) {
            long videoPosition = getVideoPosition(player);
            int playPercent = getPlayPercent(this.videoView);
            valueType.setTimestamp(videoPosition);
            valueType.setWidth(playPercent);
        }
        this.clicked = true;
        // Uses click type 1 and the touch's source type, which the step above may have changed to
        // 153.
        notifyAdClicked(1L, TouchParams.getExtraValue(ad));
    }

    /**
     * Notifies in this order: every registered AdEventListener, then the public
     * AdInteractionListener, then the single ClickListener with isClick set to true.
     */
    public final void notifyAdClicked(long clickType, long sourceType) {
        Iterator<AdEventListener> it = this.clickListeners.iterator();
        while (it.hasNext()) {
            it.next().onAdEvent(clickType, sourceType);
        }
        KsInterstitialAd.AdInteractionListener adInteractionListener = this.interactionListener;
        if (adInteractionListener != null) {
            adInteractionListener.onAdClicked();
        }
        ClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onAdClick(clickType, sourceType, true);
        }
    }

    /**
     * Keeps each listener at most once, so a repeated add leaves one entry.
     */
    public final void addVideoPlayListener(VideoPlayStateListener listener) {
        if (this.videoPlayListeners.contains(listener)) {
            return;
        }
        this.videoPlayListeners.add(listener);
    }

    /**
     * The real-time reporter records the click first, whatever happens next. The method returns
     * false and skips AdClickHandler only when direct clicks are disabled in InterstitialConfig
     * and the touch is not action type 1, has no video flag and is not a forced download. For
     * example, action type 2 with both flags clear and direct clicks off gives false.
     */
    public final boolean handleClick(final TouchParams ad) {
        InterstitialReporter.getInstance().reportClick(this.mAdTemplate, 1L, TouchParams.getExtraValue(ad));
        boolean shouldHandle = true;
        boolean isPrimaryAction = ad.getActionType() == 1;
        if (!InterstitialConfig.isDirectClickEnabled() && !isPrimaryAction && !ad.isVideoFlag() && !ad.forceDownload) {
            shouldHandle = false;
        }
        if (shouldHandle) {
            AdClickHandler.handleClick(new AdClickHandler.Builder(ad.getContext()).setAdTemplate(this.mAdTemplate)
                    .setApkDownloadHelper(this.mApkDownloadHelper).setDirectAction(isPrimaryAction).setClickType(1)
                    .setSourceType(TouchParams.getExtraValue(ad)).setPlayPosition(this.videoView.getCurrentPosition())
                    .setActionType(ad.getActionType()).setCallback(new AdClickHandler.Callback() {
                @Override
                public final void onAdClicked() {
                    InterstitialPresenter.this.handleAdClick(ad);
                    // After a successful click, if a host exists and the template asks to close
                    // after clicking, the close is reported at once with position -1 and the
                    // current video view. Dismissal and onAdClosed then follow 500 ms later on the
                    // main thread.
                    if (InterstitialPresenter.this.interstitialHost != null && InterstitialHelper.shouldCloseAfterClick(InterstitialPresenter.this.mAdTemplate)) {
                        InterstitialPresenter interstitialPresenter = InterstitialPresenter.this;
                        interstitialPresenter.reportAdClose(false, -1, interstitialPresenter.videoView);
                        InterstitialPresenter.getMainHandler(InterstitialPresenter.this).postDelayed(new Task() {
                            @Override
                            public final void doTask() {
                                InterstitialPresenter.this.interstitialHost.dismiss();
                                InterstitialPresenter.this.notifyAdClosed();
                            }
                        }, 500L);
                    }
                }
            }));
        }
        return shouldHandle;
    }

    public final void notifyAdClosed() {
        KsInterstitialAd.AdInteractionListener adInteractionListener = this.interactionListener;
        if (adInteractionListener != null) {
            adInteractionListener.onAdClosed();
        }
    }

    /**
     * The flag is set only after AdPageLauncher.launch returns. If launch throws, the flag stays
     * false and a later call tries again.
     */
    public final void launchPage(Context context, AdTemplate adTemplate) {
        if (this.launched) {
            return;
        }
        AdPageLauncher.launch(context, adTemplate);
        this.launched = true;
    }

    public final void removeClickListener(AdEventListener listener) {
        // A null listener is ignored.
        if (listener == null) {
            return;
        }
        this.clickListeners.remove(listener);
    }

    /**
     * Rounds the played fraction to a whole percent: a duration of 20000 and a position of 5000
     * give 25. Returns -1 for a null view or a zero duration, which keeps the division from
     * running on zero.
     */
    private static int getPlayPercent(@Nullable VideoPlayerView videoView) {
        if (videoView == null) {
            return -1;
        }
        long duration = videoView.getDuration();
        long currentPosition = videoView.getCurrentPosition();
        if (duration != 0) {
            return Math.round(((currentPosition * 1.0f) / duration) * 100.0f);
        }
        return -1;
    }

    /**
     * Handles a non-direct click. It reports click type 6 with the given source type, then asks
     * AdClickHandler to act with action type 2 and no direct action. The last two int parameters
     * are not read. On success the click is logged with error code 9, and listeners receive click
     * type 6.
     */
    public final void handleSecondaryClick(final Context context, final int sourceType, int ignoredFirst, int ignoredSecond) {
        InterstitialReporter.getInstance().reportClick(this.mAdTemplate, 6L, sourceType);
        AdClickHandler.handleClick(new AdClickHandler.Builder(context).setAdTemplate(this.mAdTemplate)
                .setApkDownloadHelper(this.mApkDownloadHelper).setDirectAction(false).setActionType(2).setClickType(6)
                .setSourceType(sourceType).setCallback(new AdClickHandler.Callback() {
            @Override
            public final void onAdClicked() {
                InterstitialPresenter.dispatchClick(InterstitialPresenter.this, 9, sourceType, context, 6L, sourceType);
            }
        }));
    }

    /**
     * Shared tail of the secondary-click path. It logs the error code, source type and scene type
     * (2 in landscape, 1 otherwise), marks the ad clicked, then notifies every listener through
     * notifyAdClicked.
     */
    private void reportClick(int errorCode, int sourceType, Context context, long clickType, long source) {
        AdLog.reportClickInfo(this.mAdTemplate, new AdLogInfoBuilder().setErrorCode(errorCode).setSourceType(sourceType).setSceneType(ScreenUtils.isLandscape() ? 2 : 1).getLogInfo(), null);
        this.clicked = true;
        notifyAdClicked(clickType, source);
    }

    public final void addClickListener(AdEventListener listener) {
        // A null listener is ignored, so notifyAdClicked never meets a null entry.
        if (listener == null) {
            return;
        }
        this.clickListeners.add(listener);
    }

    /**
     * True for portrait material while the screen is not in landscape. The context is not read.
     */
    public static boolean shouldShowBlurCover(Context context, AdInfo ad) {
        return AdInfoHelper.isPortraitMaterial(ad) && !ScreenUtils.isLandscape();
    }

    /**
     * Sets a blurred copy of the ad cover, with rounded corners, as the background of the given
     * view. It returns early for a null view or an empty cover URL. The image loads
     * asynchronously, the blur is handed to TaskExecutor, and setBackground is posted back through
     * view.post so the view is changed on its UI thread.
     */
    public final void loadBlurBackground(final Context context, AdInfo ad, AdTemplate adTemplate, @Nullable final View view) {
        if (view == null) {
            return;
        }
        final String url = AdInfoHelper.buildCoverInfo(ad).getUrl();
        if (ObjectUtils.isNullString(url)) {
            return;
        }
        KSImageLoader.loadImage(url, adTemplate, KSImageLoader.IMGOPTION_NORMAL, new ImageLoadingListener() {
            @Override
            public final void onLoadingCancelled(String str, View view2) {
            }

            @Override
            public final boolean onDecode(String str, InputStream inputStream, DecodedResult decodedResult) {
                return false;
            }

            @Override
            public final void onLoadingFailed(String str, View view2, FailReason failReason) {
            }

            @Override
            public final void onLoadingStarted(String str, View view2) {
            }

            @Override
            public final void onLoadingComplete(String str, View view2, final DecodedResult result) {
                TaskExecutor.execute(new Task() {
                    @Override
                    public final void doTask() {
                        Bitmap sourceBitmap = result.mBitmap;
                        Logger.debug(ByteStringDecoder.decode(new byte[]{}, 56),
                                StringDecoder.decode(new byte[]{}, 164));
                        // Stack blur with radius 50 on the decoded bitmap. The result is then
                        // wrapped with corners rounded to the interstitial icon radius dimension.
                        Bitmap bitmapStackBlur = BlurUtils.stackBlur(sourceBitmap, 50, false);
                        Logger.debug(ByteStringDecoder.decode(new byte[]{}, 228),
                                ByteStringDecoder.decode(new byte[]{}, 7));
                        float dimension = context.getResources().getDimension(R.dimen.ksad_interstitial_icon_radius);
                        final RoundedBitmapDrawable roundedBitmapDrawableCreate = RoundedBitmapDrawableFactory.create(context.getResources(), bitmapStackBlur);
                        roundedBitmapDrawableCreate.setCornerRadius(dimension);
                        view.post(new Task() {
                            @Override
                            public final void doTask() {
                                view.setBackground(roundedBitmapDrawableCreate);
                            }
                        });
                    }
                });
            }
        });
    }

    public final void reportAdClose(boolean useAlternateType, int position, @Nullable VideoPlayerView player) {
        // The real-time reporter receives the container's visibility state before the AdLog close
        // entry is written.
        InterstitialReporter.getInstance().reportClose(this.mAdTemplate, ViewUtils.getVisibleState(this.container, true));
        // With a player, position and percent come from the player. Without one, the given
        // position is used and getProgressPercent derives the percent, so a position of -1 yields
        // -1 for both.
        long videoPosition = player != null ? getVideoPosition(player) : position;
        int playPercent = player != null ? getPlayPercent(player) : getProgressPercent(position, this.mAdTemplate);
        // Close type 14 when useAlternateType is set, 1 otherwise. The host's timer time is sent
        // with the close.
        int closeType = useAlternateType ? 14 : 1;
        AdTemplate adTemplate = this.mAdTemplate;
        AdLog.reportClose(adTemplate, closeType, videoPosition, playPercent, this.interstitialHost.getTimerHelper().getTime(), null);
    }

    /**
     * Returns -1 for a null view, matching the unknown-position value used elsewhere.
     */
    private static long getVideoPosition(@Nullable VideoPlayerView videoView) {
        if (videoView == null) {
            return -1L;
        }
        return videoView.getCurrentPosition();
    }

    /**
     * Returns -1 for position -1 or a zero video duration. The duration in milliseconds is divided
     * by 1000 before the ratio is taken: a position of 5 with a 20000 ms duration gives 5 / 20 ×
     * 100 = 25.
     */
    private static int getProgressPercent(long position, @NonNull AdTemplate adTemplate) {
        if (position == -1) {
            return -1;
        }
        float video = AdInfoHelper.getVideoDurationMs(AdTemplateHelper.getAdInfo(adTemplate)) / 1000.0f;
        if (video != 0.0f) {
            return Math.round(((position * 1.0f) / video) * 100.0f);
        }
        return -1;
    }
}
