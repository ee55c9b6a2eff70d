/*
 * Shows a reward card rendered from a TK template in a FrameLayout and registers JS handlers for
 * reward status, verified state, data, refresh and back-press queries. onCreate finds the
 * container. onBind shows it unless rendering already failed, publishes availability to the
 * context and subscribes to prefetch and playable events, which onUnbind removes. Prefetched ads
 * go to the template with the current ad first, and a card response either switches to a listed ad
 * or closes the page. A playable page hides the card and closing it shows the card again, both
 * only while rendering has not failed.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.RewardVideoListener;
import com.kwad.components.ad.reward.listener.ShowPlayableParams;
import com.kwad.components.ad.reward.model.RewardDataStore;
import com.kwad.components.ad.reward.monitor.RewardRenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.state.RewardPlayInfo;
import com.kwad.components.ad.reward.state.RewardStatusJsHandler;
import com.kwad.components.ad.reward.state.RewardStatusListener;
import com.kwad.components.ad.reward.webbridge.SkipToEndListener;
import com.kwad.components.ad.reward.webbridge.TemplateListHandler;
import com.kwad.components.ad.reward.dialog.RewardDialogRenderer;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.prefetch.AdTemplateItem;
import com.kwad.components.core.prefetch.AdPrefetcher.PrefetchListener;
import com.kwad.components.core.webview.jshandler.BackPressableListener;
import com.kwad.components.core.webview.jshandler.JsBackPressableHandler;
import com.kwad.components.core.webview.tachikoma.GetDataHandler;
import com.kwad.components.core.webview.tachikoma.RefreshDataHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkStatusHandler;
import com.kwad.components.core.webview.tachikoma.listener.StatusChangeListener;
import com.kwad.components.core.webview.tachikoma.model.DataResult;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.callback.ResultCallback;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkInjectManager;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkAdBridge;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.mvp.BaseCallerContext;

import app.codec.strings.text.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TkRewardPresenter extends TkPresenterBase implements PlayableListener, PrefetchListener {
    /**
     * Null until onCreate; setCardVisibility and the playable callbacks check it for null before
     * changing visibility.
     */
    public FrameLayout cardContainer;
    /**
     * Once true, onBind, onPlayableShow and onPlayableClose leave the container's visibility
     * alone.
     */
    private boolean renderFailed = false;
    /**
     * Holds the last non-empty list from onAdsLoaded; onCardResponse looks creatives up in it.
     */
    private List<AdTemplateItem> componentList;
    /**
     * Created in registerJsHandlers; until then tkStatusListener does nothing on a status change.
     */
    private TkStatusHandler jsHandler;
    /**
     * Pushes the context's verified state to the template as status 1 or 0 whenever the context
     * reports a change.
     */
    private final StatusChangeListener tkStatusListener = new StatusChangeListener() {
        @Override
        public final void onStatusChanged() {
            if (jsHandler != null) {

                TachikomaInfo info = new TachikomaInfo();
                info.status = callerContext.rewardVerified ? 1 : 0;
                jsHandler.notifyStatus(info);

            }
        }
    };

    private void setCardVisibility(boolean visible) {
        Log2.debug(StringDecoder.decodeString(new byte[]{},146), com.mv.bl.StringDecoder.decode(new byte[]{},24) + visible);

        // Visibility changes are skipped when onCreate has not yet found the container.
        if (cardContainer == null) {
            return;
        }
        cardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (!renderFailed) {
            setCardVisibility(true);
        }
        // Availability mirrors the failure flag at bind time; a failure after binding sets it back
        // to false in onTkRenderFailed.
        callerContext.tkCardAvailable = !renderFailed;
        // Both subscriptions are undone in onUnbind, keeping add and remove paired over each bind
        // cycle.
        callerContext.addPrefetchListener((PrefetchListener) this);
        RewardManager.getInstance().addPlayableListener(this);
    }

    @Override
    public final void onPlayableClose() {
        // Restores the card that onPlayableShow hid.
        if (!renderFailed) {
            if (cardContainer != null) {
                cardContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @IdRes
    public int getCardViewId() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult handleBackPress() {
        RewardDialogRenderer rewardDialogRenderer = renderer;
        // With no dialog renderer the back press is reported as not handled; otherwise the
        // renderer decides.
        if (rewardDialogRenderer == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return rewardDialogRenderer.onBackPressed();
    }

    @Override
    public final void onAdTemplateChanged(AdTemplate adTemplate) {
    }

    @Override
    public FrameLayout getTKContainer() {
        return cardContainer;
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decodeString(new byte[]{},201);
    }

    @Override
    public String getTkTemplateId() {
        return AdMatrixHelper.getTkRewardTemplateId(((BaseCallerContext) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        cardContainer = (FrameLayout) findViewById(getCardViewId());
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        callerContext.removePrefetchListener((PrefetchListener) this);
        RewardManager.getInstance().removePlayableListener(this);
    }

    @Override
    public final void onCardResponse(@Nullable CardResponse cardResponse) {
        // A null response, or one whose creative id and ad style are already in the proceeded
        // template list, closes the page.
        if (cardResponse == null || AdInfoHelper2.hasProceeded(callerContext.mAdResultData.getProceedTemplateList(),
                cardResponse.creativeId, cardResponse.adStyle)) {
            callerContext.adListener.onPageClose();
            return;
        }
        // A response with no template or marked as preload switches to the matching prefetched ad,
        // and nothing happens if no item matches; a response with a non-preload template closes
        // the page.
        if (cardResponse.adTemplate == null || cardResponse.preload) {
            AdTemplateItem adTemplateItem = RewardPresenterContext.findItem(componentList, cardResponse.creativeId);

            if (adTemplateItem != null) {
                RewardPresenterContext pres = callerContext;
                pres.switchToAd(adTemplateItem);
            }
        } else {
            RewardPresenterContext pres = callerContext;
            RewardVideoListener pm = pres.adListener;
            pm.onPageClose();

        }

    }

    @Override
    public final void onAdsLoaded(@Nullable List<AdTemplateItem> componentList) {
        // Null or empty lists, or a call before a renderer exists, return early and leave the
        // stored list unchanged.
        if (componentList == null || componentList.size() == 0 || renderer == null) {
            return;
        }
        this.componentList = componentList;
        // The current ad comes first, so two prefetched items give a list of three with the
        // current ad at index 0.
        List<AdTemplate> builtlist = buildTemplateList(componentList, ((BaseCallerContext) callerContext).mAdTemplate);
        TkAdBridge adBridge = renderer.getAdBridge();
        // The bridge receives the same combined list that is sent to the template.
        if (adBridge != null) {
            adBridge.setAdTemplateList(builtlist);
        }
        // The list is sent through the template list handler when there is one; otherwise the
        // renderer renders the list itself.
        TemplateListHandler listHandler = renderer.getTemplateListHandler();
        if (listHandler != null) {
            listHandler.sendTemplateList(builtlist);

        } else {
            renderer.renderTemplateList(builtlist);
        }
    }

    @Override
    public final void onRequestResult(int i) {
    }

    @Override
    public final void onError(int i, String s) {
    }

    @Override
    public final void onTkRenderFailed(TKRenderFailReason tkRenderFailReason) {
        super.onTkRenderFailed(tkRenderFailReason);
        RewardRenderMonitor.reportRenderFail(mAdTemplate, tkRenderFailReason);
        Log2.debug(com.mv.bl.StringDecoder.decode(new byte[]{},191), com.mv.bl.StringDecoder.decode(new byte[]{},58));
        // The flag and the context's availability are cleared before hiding, so later binds and
        // playable callbacks keep the card hidden.
        renderFailed = true;
        callerContext.tkCardAvailable = false;
        setCardVisibility(false);
    }

    @Override
    public final void registerJsHandlers(TkInjectManager tKInjectManager, TkAdBridge tKAdBridge) {
        super.registerJsHandlers(tKInjectManager, tKAdBridge);
        // Each reward status from the template is logged and passed to handleRewardStatus.
        RewardStatusJsHandler rewardStatusJsHandler = new RewardStatusJsHandler(new RewardStatusListener() {
            @Override
            public final void onRewardStatus(RewardPlayInfo rewardPlayInfo) {
                Log2.debug(com.mv.bl.StringDecoder.decode(new byte[]{},216), com.mv.bl.StringDecoder.decode(new byte[]{},199) + rewardPlayInfo.getStatus());
                TkRewardPresenter.this.handleRewardStatus(rewardPlayInfo);
            }
        });
        tKInjectManager.addJsHandler(rewardStatusJsHandler);
        // Created before tkStatusListener is registered, so a status change can be pushed to it.
        jsHandler = createOrientationHandler();

        callerContext.addStatusChangeListener(tkStatusListener);
        tKInjectManager.addJsHandler(jsHandler);
        tKInjectManager.addJsHandler(new RefreshDataHandler(new RefreshDataHandler.Listener() {
            @Override
            public final void onRefresh() {
                RewardPresenterContext pres = callerContext;
                RewardDataStore.refresh(pres.mContext);
            }
        }));
        tKInjectManager.addJsHandler(createTkHandler());
        tKInjectManager.addJsHandler(new JsBackPressableHandler(new BackPressableListener() {
            @Override
            public final void onRequest(JsBackPressableHandler jsBackPressableHandler, String str) {
                // Only one request key is answered; for any other key the handler's back-press
                // setting is left unchanged.
                if (!TextUtils.equals(str, StringDecoder.decodeString(new byte[]{},39))) {
                    return;
                }
                // Back press is allowed only when the ad info permits it, LocalConfig reports
                // support and the screen orientation is 0.
                boolean backPressable = RewardPresenterContext.canBackPress(AdInfoHelper2.getAdInfo(
                        ((BaseCallerContext) callerContext).mAdTemplate)) && LocalConfig.isSupported() && callerContext.mScreenOrientation == 0;
                jsBackPressableHandler.setBackPressable(backPressable);


            }
        }));
    }

    /**
     * Does not change the input; it builds a new list with the given ad first, followed by the
     * templates of every item.
     */
    private static List<AdTemplate> buildTemplateList(List<AdTemplateItem> componentList, AdTemplate adTemplate) {
        List<AdTemplate> list = new ArrayList<>();
        list.add(adTemplate);
        list.addAll(AdTemplateItem.toAdTemplates(componentList));
        return list;
    }

    @Override
    public final void onPlayableShow(PlayableSource playableSource, @Nullable ShowPlayableParams showParams) {
        if (!renderFailed) {
            if (cardContainer != null) {
                // Hides the card while a playable page is shown; onPlayableClose shows it again.
                cardContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onWebClose(WebCloseStatus webCloseStatus) {
        super.onWebClose(webCloseStatus);
    }

    @Override
    public final void handleSkipToEnd(ResultParams resultParams) {
        Log2.debug(com.mv.bl.StringDecoder.decode(new byte[]{},238), com.mv.bl.StringDecoder.decode(new byte[]{},169) + resultParams.playDuration);
        // Runs directly on the calling thread; the context is null-checked before its listener is
        // read.
        if (callerContext != null) {
            RewardVideoListener pm = callerContext.adListener;

            if (pm != null) {
                // seconds to milliseconds
                pm.onVideoSkipToEnd(resultParams.playDuration * 1000L);
            }
        }


        // After the listener call, landing page handling runs and then every skip-to-end listener
        // in the context is notified.
        RewardPresenterHelper.handleLandingPageClick(callerContext);
        RewardPresenterContext.forEach(callerContext.skipToEndListeners, new ResultCallback() {

            @Override
            public final void accept(Object component) {
                // Each entry is cast to SkipToEndListener, so an entry of another type throws
                // ClassCastException.
                SkipToEndListener listener = (SkipToEndListener) component;
                listener.onSkipToEnd();
            }
        });
    }

    @Override
    public final void onPlayableFinish() {

    }

    /**
     * Answers the template's status query with 1 when the context's reward is verified, else 0;
     * the same instance receives the pushed updates from tkStatusListener.
     */
    private TkStatusHandler createOrientationHandler() {
        return new TkStatusHandler() {
            @Override
            public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                TachikomaInfo tkInfo = new TachikomaInfo();
                tkInfo.status = callerContext.rewardVerified ? 1 : 0;
                responseCallback.onSuccess(tkInfo);
            }
        };
    }

    /**
     * Each JS call gets a new DataResult holding the current RewardDataStore data.
     */
    private GetDataHandler createTkHandler() {
        return new GetDataHandler() {
            @Override
            public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
                super.handleJsCall(str, responseCallback);
                DataResult result = new DataResult();
                result.data = RewardDataStore.getData();
                responseCallback.onSuccess(result);
            }
        };
    }
}
