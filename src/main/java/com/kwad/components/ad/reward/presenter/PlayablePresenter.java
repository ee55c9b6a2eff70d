/*
 * Connects the reward page's playable page, taken from the caller context, to source events from
 * RewardManager. onBind initializes and prepares the page, reports monitor events for load start,
 * page finish and load failures timed from getLoadTime, and registers a source listener. When a
 * source is announced and the page is ready, the source is applied, the video is paused and
 * RewardManager is told the source is closed. When the page is not ready, the playable is stopped
 * and the caller's callback is told the load failed, or a download-type ad opens the download
 * landing page. Clearing the source stops the playable and resumes the video, and onUnbind
 * releases the page and unregisters the listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableLoadCallback;
import com.kwad.components.ad.reward.listener.PlayableSourceAdapter;
import com.kwad.components.ad.reward.listener.PlayableSourceListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayableManager;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.mv.bl.StringDecoder;

import protect.runtime.text.cipher.core.StringCipher;

/**
 * 可玩广告管理类
 */
public final class PlayablePresenter extends BasePresenter {

    /**
     * The most recent source from onSourceChanged, kept whether or not it was applied;
     * applySource(null) replays it.
     */
    private PlayableSource lastSource;
    /**
     * Copied from the context in onBind. When it is null the ad has no playable page, and
     * applySource, stopPlayable and onUnbind all return early.
     */
    private PlayableManager playablePage;

    private final PlayableSourceListener playableSourceListener = new PlayableSourceAdapter() {
        @Override
        public void onSourceChanged(PlayableSource source, @Nullable PlayableLoadCallback loadCallback) {
            lastSource = source;
            // A source is applied only to a page that exists and reports itself ready; otherwise
            // it goes down the failure path below.
            boolean apply = (playablePage != null && playablePage.isReady());
            if (apply) {
                playablePage.applySource(source);
                if (context != null) {
                    context.setPlayableSource(source);
                    context.setPlayablePlaying(true);
                    // The video is paused only when the controller reports it ready.
                    if (context.videoController.isVideoReady()) {
                        context.videoController.getVideoPlayer().pause();
                    }
                }
                RewardManager.getInstance().notifySourceClosed(source);
            } else {
                if (playablePage != null) {
                    playablePage.stopPlayable();
                }
                // A load callback from the caller takes precedence. The download landing page
                // opens only when there is no callback and the ad is a download type.
                if (loadCallback != null) {
                    loadCallback.onLoadFailed();
                    Log2.debug(StringDecoder.decodeString(new byte[]{}, 62), StringDecoder.decodeString(new byte[]{}, 44));
                } else if (AdInfoHelper.isDownloadType(AdTemplateHelper.getAdInfo(((BaseCallerContext) context).mAdTemplate))) {
                    DownloadLandPageActivity.launch(getActivity(), ((BaseCallerContext) context).mAdTemplate, true);
                }
            }
        }

        // Sets the context source back to null, then resumes the video if it is ready.
        @Override
        public void onSourceCleared() {
            playablePage.stopPlayable();
            if (context != null) {
                context.setPlayableSource((PlayableSource) null);
                //继续播放video
                if (context.videoController.isVideoReady()) {
                    context.videoController.getVideoPlayer().resume();
                }
            }
        }
    };

    /**
     * The page is initialized before prepare(), and the listeners are attached afterwards. The
     * RewardManager listener is added last, so source events only arrive once the page is set up.
     */
    @Override
    public void onBind() {
        super.onBind();
        playablePage = context.playablePage;
        if (playablePage == null) {
            return;
        }
        playablePage.init(context.mAdTemplate, context.mRootContainer, context.mApkDownloadHelper);
        RewardMonitor.report(context.rewardMonitor, StringCipher.decrypt(new byte[]{}, 5));

        AdInfo adInfo = AdTemplateHelper.getAdInfo(((BaseCallerContext) context).mAdTemplate);
        RewardMonitor.report(context.mAdTemplate, context.rewardMonitor, StringDecoder.decodeString(new byte[]{}, 246),
                AdInfoHelper.getPlayableUrl(adInfo));
        playablePage.prepare();
        playablePage.addJsHandlerListener(new JsPageLoadHandler.JsHandlerListener() {
            @Override
            public void onEvent(JsPageLoadHandler.JsHandlerEvent event) {
                if (!event.isSuccess()) {
                    AdInfo adInfo = AdTemplateHelper.getAdInfo(((BaseCallerContext) context).mAdTemplate);
                    // A load time of -1 is treated as absent: the failure is dropped instead of
                    // being reported with a duration computed from it.
                    long loadTime = context.playablePage.getLoadTime();
                    if (loadTime == -1L) {
                        return;
                    }
                    // The last argument 3 marks failures reported by the JS handler; the HTTP
                    // error path below passes 2.
                    RewardMonitor.report(context.mAdTemplate, context.rewardMonitor, StringDecoder.decodeString(new byte[]{}, 49),
                            AdInfoHelper.getPlayableUrl(adInfo), System.currentTimeMillis() - loadTime, 3);
                }
            }
        });
        playablePage.setPageListener(new KsAdWebView.PageListener() {
            @Override
            public void onPageFinished() {
                AdInfo adInfo = AdTemplateHelper.getAdInfo(((BaseCallerContext) context).mAdTemplate);
                long loadTime = context.playablePage.getLoadTime();
                if (loadTime == -1L) {
                    return;
                }
                // The duration is the time from getLoadTime until the page finished.
                RewardMonitor.report(context.rewardMonitor, StringDecoder.decodeString(new byte[]{}, 63),
                        AdInfoHelper.getPlayableUrl(adInfo),
                        System.currentTimeMillis() - loadTime);
            }

            @Override
            public void onReceivedHttpError(int statusCode, String description, String failingUrl) {
                RewardMonitor.report(context.mAdTemplate, context.rewardMonitor, StringCipher.decrypt(new byte[]{}, 49),
                        AdInfoHelper.getPlayableUrl(AdTemplateHelper.getAdInfo(((BaseCallerContext) context).mAdTemplate)),
                        System.currentTimeMillis() - context.playablePage.getLoadTime(), 2);
            }

            @Override
            public void onPageStart() {

            }
        });
        RewardManager.getInstance().addPlayableSourceListener(playableSourceListener);
    }

    /**
     * A null argument replays lastSource, which is itself still null if no source event has
     * arrived yet.
     */
    public final void applySource(@Nullable PlayableSource playableSource) {
        if (playablePage == null) {
            return;
        }
        if (playableSource != null) {
            playablePage.applySource(playableSource);
        } else {
            playablePage.applySource(lastSource);
        }
    }

    public final void stopPlayable() {
        if (playablePage == null) {
            return;
        }
        playablePage.stopPlayable();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // INVISIBLE keeps the web view's space in layout while it is hidden, unlike GONE.
        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_playable_webview);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The listener is unregistered only when a page exists, matching onBind, which registers
        // it only in that case.
        if (playablePage == null) {
            return;
        }
        playablePage.release();
        playablePage.stopPlayable();
        RewardManager.getInstance().removePlayableSourceListener(playableSourceListener);
    }
}
