/*
 * Runs a banner carousel that swaps between two ad views on a one-second main-thread timer and
 * fetches a new batch once the list is used up. timerTask measures how long the current ad has
 * played and calls showAd immediately the first time, then again only once the carousel interval
 * has passed and carousel is enabled. showAd builds a BannerAdView for adTemplateList[adIndex],
 * adds it over the previous view, and removes the previous one 500 ms later. adLoading is shared
 * state that blocks overlapping swaps. A visibility check view pauses and resumes the timer with
 * window focus, and requestAds refills the template list, retrying once on error.
 */
package com.kwad.components.ad.banner.page;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.video.AdSceneConstants;
import com.kwad.components.ad.banner.view.BannerAdView;
import com.kwad.components.core.download.click.AdClickHandler;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.exception.ExceptionReporter;
import com.kwad.components.core.helper.AdShowReporter;
import com.kwad.components.core.helper.RequestHelper;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestCallback;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.LoadRequest;
import com.kwad.components.core.widget.VisibleCheckView;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.event.SceneReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TraceUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;

public final class BannerPageView extends BannerPresenter {
    /**
     * Guard against overlapping swaps: set after each showAd call and cleared 500 ms later when
     * the old view is removed; while true, showAd returns at once.
     */
    private boolean adLoading;
    private BannerAdView adViewFirst;
    private BannerAdView adViewSecond;
    private FrameLayout contentContainer;
    public boolean hasShownAd;
    private Handler handler = new Handler();
    private long playDuration;
    private long startTime;
    private boolean playFinished;
    /**
     * Says which slot the next ad fills: false puts it in adViewFirst, true in adViewSecond, so
     * views alternate and the older one can be removed.
     */
    private boolean showingFirst;
    /**
     * Cleared on focus loss so ticks that are already queued return without showing anything.
     */
    private boolean isPageShow = true;
    /**
     * Counts the retry in requestAds: false allows one more request after an error, true means a
     * second error stops the carousel.
     */
    private boolean endCardShown;
    /**
     * Index of the next template to show; wraps to 0 once every template in the list has been
     * shown.
     */
    private int adIndex = 0;
    private Task timerTask = new Task() {
        @Override
        public final void doTask() {
            if (!isPageShow) {
                return;
            }
            // Elapsed time since the current ad started; stored so a focus change can resume from
            // this point.
            playDuration = System.currentTimeMillis() - startTime;
            // 首次立即展示，之后仅在开启轮播且达到间隔时切换
            if (!playFinished || playDuration >= SdkConfigHelper.getCarouselInterval()
                    && AdInfoHelper.isCarouselEnabled(AdTemplateHelper.getAdInfo(callerContext.mAdTemplate))) {
                showAd();
                // Set even when showAd returned early; the 500 ms task posted inside showAd clears
                // it again.
                adLoading = true;

                playFinished = true;
                // The clock restarts only after a real interval, not after the first display at
                // time zero.
                if (playDuration >= SdkConfigHelper.getCarouselInterval()) {
                    startTime = System.currentTimeMillis();
                }
            }
            //如果需要轮播，循环执行
            if (AdInfoHelper.isCarouselEnabled(AdTemplateHelper.getAdInfo(callerContext.mAdTemplate))) {
                // Without carousel the task posts nothing more, so only the first ad is ever
                // shown.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 开始计时
     */
    private void startTiming() {
        // Removing first keeps one tick chain on the handler even when started twice, for example
        // from both focus gain and onViewShow.
        handler.removeCallbacks(timerTask);
        handler.post(timerTask);
    }

    /**
     * 停止计时
     */
    private void stopTiming() {
        handler.removeCallbacks(timerTask);
    }


    @Override
    public final void initViews() {
        super.initViews();

        contentContainer = (FrameLayout) findViewById(R.id.ksad_banner_base_content);

        // Sets the clock before the first tick, which then shows an ad at once because
        // playFinished is false.
        startTime = System.currentTimeMillis();
        startTiming();
        bindEndCardView(contentContainer);
    }

    public final void showAd() {
        if (adLoading) {
            return;
        }
        // With an empty list nothing is shown; the timer keeps ticking if carousel is enabled.
        if (callerContext.adTemplateList.isEmpty()) {
            return;
        }
        try {

            BannerAdView adView = new BannerAdView(getContext(),
                    callerContext.adTemplateList.get(adIndex), new BannerAdView.AdViewListener() {
                @Override
                public final void onRenderFailed() {
                    callerContext.notifyError(0, StringDecoder.decodeString(new byte[]{}, 142));
                }

                @Override
                public final void onAdClick(int position, int opType, AdTemplate adTemplate) {
                    ApkDownloadHelper apkDownloadHelper = new ApkDownloadHelper(adTemplate);
                    // Second confirmation is turned off and click reporting is on; the callback
                    // logs the click with its position once the handler reports it.
                    AdClickHandler.SecondConfirmData secondConfirmData = new AdClickHandler.SecondConfirmData(getContext()).setAdTemplate(adTemplate).setEnableReport(true).setApkDownloadHelper(apkDownloadHelper).setEnableSecondConfirm(false).setOpType(opType).setPosition(position);
                    secondConfirmData.setCallback(new AdClickHandler.Callback() {
                        @Override
                        public final void onAdClicked() {
                            AdLogInfo adLogInfo = new AdLogInfo();
                            adLogInfo.logExtra = new AdLogExtra.Builder();
                            adLogInfo.logExtra.templateId = StringDecoder.decodeString(new byte[]{}, 91);
                            adLogInfo.position = position;
                            AdLog.reportClick(adTemplate, adLogInfo, null);
                        }
                    });
                    AdClickHandler.handleClick(secondConfirmData);
                    // The caller context is notified right after the click is handed on, without
                    // waiting for the callback.
                    callerContext.notifyAdClicked();
                }

                @Override
                public final void onAdShow(AdTemplate adTemplate) {
                    // The mPvReported flag on the template guards the show report; display mode is
                    // 1 with carousel and 2 without.
                    if (!adTemplate.mPvReported) {
                        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder();
                        AdLogExtra.Builder adLogExtraBuilder = new AdLogExtra.Builder();
                        adLogExtraBuilder.templateId = StringCipher.decode(new byte[]{}, 211);
                        adLogExtraBuilder.displayMode = AdInfoHelper.isCarouselEnabled(AdTemplateHelper.getAdInfo(callerContext.mAdTemplate)) ? 1 : 2;
                        adLogInfoBuilder.setTrackReporter(adLogExtraBuilder);
                        AdShowReporter.getInstance().reportShow(adTemplate, null, adLogInfoBuilder);
                        callerContext.notifyAdShow();
                    }
                }

                @Override
                public final void onAdClose(AdTemplate adTemplate) {
                    AdLog.reportClose(adTemplate, null);
                    callerContext.notifyAdClosed();
                    callerContext.adContainer.removeAllViews();
                    handler.removeCallbacksAndMessages(null);
                    // Closing tears down the whole banner: the outer container is cleared, every
                    // pending tick and removal is cancelled, and the page is destroyed.
                    onDestroy();
                }
            });
            adView.setAdListener(callerContext.adListener);
            // The context's current template follows what is on screen, so later context calls
            // refer to this ad.
            callerContext.updateAdTemplate(callerContext.adTemplateList.get(adIndex));
            if (!showingFirst) {
                adViewFirst = adView;
                contentContainer.addView(adViewFirst);
                adViewFirst.show();
                // The new view is added on top first, and the old one is removed 500 ms later so
                // the two overlap during the animation; only then can another swap begin.
                handler.postDelayed(new Task() {
                                        @Override
                                        public final void doTask() {
                                            if (adViewSecond != null) {
                                                contentContainer.removeView(adViewSecond);
                                            }
                                            adLoading = false;
                                        }
                                    }, 500
                );
                showingFirst = true;
            } else {
                adViewSecond = adView;
                contentContainer.addView(adViewSecond);
                adViewSecond.show();
                handler.postDelayed(new Task() {
                                        @Override
                                        public final void doTask() {
                                            if (adViewFirst != null) {
                                                contentContainer.removeView(adViewFirst);
                                            }
                                            adLoading = false;
                                        }
                                    }, 500
                );
                showingFirst = false;
            }
            // With 3 templates, adIndex goes 1, 2, 3; at 3 a new request starts and the index is
            // set to 0, so the next swap uses slot 0 of whatever list is current then.
            if (++adIndex == callerContext.adTemplateList.size()) {
                //拉新广告并轮播
                requestAds();
                adIndex = 0;
            }
            //第二次才开始启动动画
            if (hasShownAd) {
                ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(adView, StringCipher.decode(new byte[]{}, 169), contentContainer.getWidth(), 0);
                slideAnimation.setDuration(300);
                slideAnimation.start();
            } else {
                hasShownAd = true;
            }
        } catch (Exception e) {
            // Any failure while building or adding a view is reported and logged, and the
            // exception goes no further; adLoading stays unchanged.
            ExceptionReporter.reportSdkCaughtException(e);
            Logger.printStackTraceOnly(e);
        }
    }


    public final void requestAds() {
        // Bid responses are cleared before each request, so every refresh is a new load for the
        // same scene, with ad style 5.
        SceneImpl sceneImpl = SceneImpl.covert(AdSceneConstants.scene);
        sceneImpl.setBidResponse(null);
        sceneImpl.setBidResponseV2(null);
        SceneReporter.reportSceneInfo(sceneImpl);
        boolean isBiddingScene = RequestHelper.getInstance().isBidding(sceneImpl, StringCipher.decode(new byte[]{}, 131));
        sceneImpl.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new LoadRequest.Builder().setImpInfo(new ImpInfo(sceneImpl)).
                setBidding(isBiddingScene).setRequestCallback(new AdRequestCallback() {
                    @Override
                    @WorkerThread
                    public final void onRequestStart() {
                    }
                }).setLoadListener(new AdLoadListener() {

                    @Override
                    public final void onSuccess(@NonNull AdResultData adResultData, boolean isBidding) {
                        // The list is replaced whatever arrives; an empty list is handled the same
                        // way as a load error.
                        callerContext.adTemplateList = adResultData.getAdTemplateList();
                        if (callerContext.adTemplateList.isEmpty()) {
                            onError(NetworkError.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                            TraceUtils.trace(StringDecoder.decodeString(new byte[]{}, 55), StringCipher.decode(new byte[]{}, 137));
                        }

                    }

                    @Override
                    public final void onError(int code, String message) {
                        // The retry waits one carousel interval. The first error triggers one more
                        // request; a second error sets adLoading, which blocks every later showAd.
                        handler.postDelayed(new Task() {

                                                @Override
                                                public final void doTask() {
                                                    if (!endCardShown) {
                                                        requestAds();//再拉一次试试
                                                        endCardShown = true;
                                                    } else {
                                                        adLoading = true;
                                                    }
                                                }
                                            }, SdkConfigHelper.getCarouselInterval()
                        );
                    }
                }).build());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears all pending ticks, removals and retries so nothing runs on the handler after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }


    private void bindEndCardView(ViewGroup viewGroup) {

        // The check view is added only when visibility checking is enabled and the ratio is not
        // negative; otherwise focus never pauses the timer.
        if (!SdkConfigHelper.isVisibleCheckDisabled() && SdkConfigHelper.getVisibleRatio() >= 0.0f) {
            VisibleCheckView endCardView =
                    new VisibleCheckView(viewGroup.getContext(), viewGroup);
            viewGroup.addView(endCardView);
            endCardView.setViewCallback(new VisibleCheckView.ViewCallback() {

                @Override
                public final void onWindowFocusChanged(boolean hasWindowFocus) {
                    if (hasWindowFocus) {
                        isPageShow = true;
                        // Moving startTime back by the stored playDuration keeps the elapsed time
                        // across a pause: 1200 ms played before losing focus means the first tick
                        // after focus returns sees about 1200 ms again, not zero.
                        startTime = System.currentTimeMillis() - playDuration;
                        startTiming();
                    } else {
                        isPageShow = false;
                        // Stopping here, together with the isPageShow check in the tick, keeps
                        // playDuration frozen while focus is away.
                        stopTiming();
                    }
                }

                @Override
                public final void onDetached() {

                }

                @Override
                public final void onAttached() {

                }

                @Override
                public final void onViewHide() {
                }

                @Override
                public final void onViewShow(View view) {
                    // Restarts the tick chain without touching startTime, so the interval is not
                    // reset.
                    startTiming();
                }
            });
            // Callbacks arrive only after the check is started.
            endCardView.startCheck();
        }
    }

}
