// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the presenters that put a TK
// (Tachikoma) card on a reward page. The TK engine is an offline plugin that is not present here:
// once bound, the card reports a failed render on the main thread, hides, and the TK listeners
// hear it so that the page falls back to its native views.
package com.kwad.components.ad.reward.presenter.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.dialog.RewardDialogRenderer;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.state.RewardPlayInfo;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.core.webview.jshandler.ContainerSizeHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.manager.TkListenerManager;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkInjectManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkAdBridge;
import com.kwad.sdk.core.webview.api.model.CardResponse;

public abstract class TkBasePresenter extends BasePresenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public RewardPresenterContext presenterContext;
    @Nullable
    public View rootView;
    @Nullable
    public RewardDialogRenderer renderer;
    private final Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            failRender(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        }
    };

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    @Nullable
    public FrameLayout getTKContainer() {
        return findViewById(getTkContainerId());
    }

    public int getTkContainerId() {
        return View.NO_ID;
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onBind() {
        super.onBind();
        presenterContext = rewardContext;
        rootView = getTKContainer();
        MAIN.post(renderTask);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        MAIN.removeCallbacks(renderTask);
    }

    private void failRender(TKRenderFailReason reason) {
        onTkRenderFailed(reason);
        if (this instanceof TkJsHandler) {
            ((TkJsHandler) this).onTkLoadFailed(reason);
        }
    }

    public void onTkRenderFailed(TKRenderFailReason reason) {
        onRenderFailed(reason);
        TkListenerManager.getInstance().notifyRenderEvent(getTKReaderScene());
    }

    public void onRenderFailed(TKRenderFailReason reason) {
    }

    public void registerJsHandlers(TkInjectManager injectManager, TkAdBridge adBridge) {
    }

    public void onCardResponse(@Nullable CardResponse response) {
    }

    public void onWebClose(WebCloseStatus status) {
    }

    public void handleSkipToEnd(ResultParams params) {
    }

    public void onAdTemplateChanged(AdTemplate adTemplate) {
    }

    // a TK page reported the reward status
    public void handleRewardStatus(RewardPlayInfo info) {
        RewardStateManager.getInstance().updateState(mAdTemplate, info);
        if (info.getStatus() == RewardPlayInfo.STATUS_VERIFIED && rewardContext != null) {
            rewardContext.onRewardDone();
        }
    }

    public void fillContainerSize(ContainerSizeHandler.ContainerSize size) {
    }
}
