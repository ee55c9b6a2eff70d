/*
 * Shows a full-screen card rendered from a TK template inside a FrameLayout, and registers JS
 * handlers so the template can read and refresh reward data and report video playback. onCreate
 * finds the container, and onBind shows it unless a render failure has already been recorded.
 * onTkRenderFailed reports the failure, sets the flag and hides the container, so later binds keep
 * it hidden. Playback callbacks forward to the context's ad listener and monitors and keep the ad
 * template's current play time up to date. The container size sent to the template is the whole
 * screen in density-independent units.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardVideoListener;
import com.kwad.components.ad.reward.model.RewardDataStore;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.monitor.RewardRenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.dialog.RewardDialogRenderer;
import com.kwad.components.core.webview.jshandler.ContainerSizeHandler;
import com.kwad.components.core.webview.jshandler.VideoStateHandler;
import com.kwad.components.core.webview.tachikoma.GetDataHandler;
import com.kwad.components.core.webview.tachikoma.RefreshDataHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.DataResult;
import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.R;
import com.kwad.sdk.components.TkInjectManager;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkAdBridge;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.layout.ViewUtils;

import app.codec.strings.text.runtime.StringDecoder;

public class TkRewardCardPresenter extends TkCardPresenterBase {
    /**
     * Set only by onTkRenderFailed and never cleared here, so after one failure onBind no longer
     * makes the card visible.
     */
    private boolean renderFailed = false;
    /**
     * Null until onCreate runs; setCardVisible uses it without a null check, so visibility changes
     * must come after onCreate.
     */
    private FrameLayout cardContainer;
    private void setCardVisible(boolean visible) {
        cardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void registerJsHandlers(TkInjectManager tKInjectManager, TkAdBridge tKAdBridge) {
        // The base handlers are registered first; the handlers added below come after them in the
        // injector.
        super.registerJsHandlers(tKInjectManager, tKAdBridge);
        // Answers the template's data requests with the current RewardDataStore data.
        tKInjectManager.addJsHandler(createTkHandler());
        tKInjectManager.addJsHandler(new RefreshDataHandler(new RefreshDataHandler.Listener() {
            @Override
            public final void onRefresh() {
                RewardPresenterContext pres = callerContext;
                RewardDataStore.refresh(pres.mContext);
            }
        }));
        tKInjectManager.addJsHandler(new VideoStateHandler() {
            @Override
            public final void onPlayError(ErrorInfo errorInfo) {
                super.onPlayError(errorInfo);
                // The parsed reason is a long: the listener receives it narrowed to int, while the
                // monitor receives the full value.
                long errorMonitor = errorInfo.parseErrorReason();
                RewardPresenterContext pres = callerContext;

                pres.adListener.onVideoPlayError(errorInfo.errorCode, (int) errorMonitor);
                RewardMonitor.reportPlayError(pres.adScene, ((BaseCallerContext) pres).mAdTemplate, pres.playerType, errorInfo.errorCode, errorMonitor);
                // Reports against this presenter's own mAdTemplate field, while the line above
                // uses the context's template.
                RewardRenderMonitor.reportPlayFail(pres.adScene, TkRewardCardPresenter.this.mAdTemplate);
            }

            @Override
            public final void onPlayStart(ErrorInfo errorInfo) {
                super.onPlayStart(errorInfo);
                RewardPresenterContext pres = callerContext;
                pres.adListener.onVideoPlayStart();
                RewardMonitor.reportPlayStart(pres.adScene, ((BaseCallerContext) pres).mAdTemplate, pres.mPageEnterTime);
            }

            @Override
            public final void onPlayEnd(ErrorInfo errorInfo) {
                super.onPlayEnd(errorInfo);
                // Ending playback notifies the listener, sets the template's current play time to
                // -1, then runs the same landing page handling that skip-to-end uses.
                callerContext.adListener.onVideoPlayEnd();
                ((BaseCallerContext) callerContext).mAdTemplate.setmCurPlayTime(-1L);
                RewardPresenterHelper.handleLandingPageClick(callerContext);
            }

            @Override
            public final void onPlayProgress(ErrorInfo errorInfo) {
                // Each progress callback stores the info's resultCode as the template's current
                // play time, overwriting the previous value.
                super.onPlayProgress(errorInfo);
                ((BaseCallerContext) callerContext).mAdTemplate.setmCurPlayTime(errorInfo.resultCode);
            }
        });
    }

    public final BackPressHandleResult handleBackPress() {
        RewardDialogRenderer dialogRenderer = renderer;
        // Back presses go to the dialog renderer when one exists; without a renderer the press is
        // reported as not handled.
        return dialogRenderer == null ? BackPressHandleResult.NOT_HANDLED : dialogRenderer.onBackPressed();
    }

    @IdRes
    public int getCardViewId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public final boolean isFullScreen() {
        return true;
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
        return StringDecoder.decodeString(new byte[]{},125);
    }

    @Override
    public String getTkTemplateId() {
        // The template id is read from the context's ad template, not from this presenter's
        // mAdTemplate field.
        return AdMatrixHelper.getTkRewardCardTemplateId(((BaseCallerContext) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        cardContainer = (FrameLayout) findViewById(getCardViewId());
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Skipped after a failed render, so a rebind cannot reveal a card that failed to draw.
        if (!renderFailed) {
            setCardVisible(true);
        }
    }

    @Override
    public final void handleSkipToEnd(ResultParams resultParams) {
        Log2.debug(com.mv.bl.StringDecoder.decode(new byte[]{},171), com.mv.bl.StringDecoder.decode(new byte[]{},158) + resultParams.playDuration);
        // The listener call and the landing page handling run later on the UI thread, and the
        // context and listener are null-checked inside the task before use.
        ExceptionUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                RewardPresenterContext pres = callerContext;
                if (pres != null) {
                    RewardVideoListener pm = pres.adListener;
                    if (pm != null) {
                        // seconds to milliseconds
                        pm.onVideoSkipToEnd(resultParams.playDuration * 1000L);
                    }
                }
                RewardPresenterHelper.handleLandingPageClick(callerContext);
            }
        });
    }

    @Override
    public final void fillContainerSize(ContainerSizeHandler.ContainerSize webWidgetInfo) {
        // Pixels are divided by density and rounded to the nearest whole value: 2340 px at density
        // 2.75 gives 850.9, plus 0.5 is 851.4, cast to 851.
        float density = ViewUtils.getDensity(getContext());
        float screenHeight = ViewUtils.getScreenHeight(getContext());
        webWidgetInfo.width = (int) ((ViewUtils.getScreenWidth(getContext()) / density) + 0.5f);
        webWidgetInfo.height = (int) ((screenHeight / density) + 0.5f);
    }

    @Override
    public final void onTkRenderFailed(TKRenderFailReason tKRenderFailReason) {
        super.onTkRenderFailed(tKRenderFailReason);
        // The failure is reported first, then the flag is set before the container is hidden, so
        // any later onBind sees it.
        RewardRenderMonitor.reportRenderFail(mAdTemplate, tKRenderFailReason);
        renderFailed = true;
        setCardVisible(false);
    }

    /**
     * Builds a fresh data handler on each call; each JS call gets a new DataResult holding
     * RewardDataStore.getData().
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
