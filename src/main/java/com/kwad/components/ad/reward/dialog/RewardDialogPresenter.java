/*
 * Presenter for the reward dialog's template page. When the renderer is created, it takes the
 * dialog model from the base class's context and builds a renderer from the model's presenter
 * context, its duration and the Android context. It registers two more JS handlers. One forwards
 * play-info events from the page into the model. The other answers one specific request with the
 * current reward state and subscribes the callback to later state changes. Page state changes also
 * call refresh on the presenter context's pm.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.state.RewardPlayInfo;
import com.kwad.components.ad.reward.state.RewardPlayInfoCallback;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.ad.reward.state.RewardStatusJsHandler;
import com.kwad.components.core.webview.jshandler.JsCallbackHandler;
import com.kwad.components.core.webview.jshandler.JsCallbackListener;
import com.kwad.components.core.webview.tachikoma.JsBridgeHelper;
import com.kwad.components.core.webview.tachikoma.dialog.TkDefaultPresenter;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.WebViewBridge;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.mv.bl.StringCipher;

import app.codec.strings.util.decode.StringDecoder;

public final class RewardDialogPresenter extends TkDefaultPresenter implements RewardDialogBridge {

    /**
     * Set in createRenderer; until then it is null, so forwardEvent and onPageStateChanged do
     * nothing.
     */
    private RewardDialogModel model;

    public final void forwardEvent(final RewardPlayInfo playInfo) {
        if (this.model != null) {
            this.model.handlePlayInfo(playInfo);
        }
    }

    @Override
    public final JsBridgeHelper createRenderer() {
        // The cast relies on tkContext being the RewardDialogModel that
        // RewardDialogFragment.createTkContext returns.
        this.model = ((RewardDialogModel) this.tkContext);
        return new RewardDialogRenderer(this.model.getPresenterContext(),
                this.model.durationMs,
                getContext());
    }

    @Override
    public final void onPageStateChanged(@Nullable final CardResponse response) {
        super.onPageStateChanged(response);
        // Both checks are needed because the model's presenter context may be null even when the
        // model exists.
        if ((this.model != null) && (this.model.getPresenterContext() != null)) {
            this.model.getPresenterContext().pm.refresh();
        }
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry jsHandlers, WebViewBridge bridge) {
        super.registerJsHandlers(jsHandlers, bridge);
        jsHandlers.register(new RewardStatusJsHandler(new RewardPlayInfoCallback() {
            @Override
            public void onPlayInfo(final RewardPlayInfo playInfo) {
                Log2.debug(StringDecoder.decode(new byte[]{}, 86),
                        StringDecoder.decode(new byte[]{}, 187) + playInfo.describe());
                // Page events reach the model through forwardEvent, so they are dropped if the
                // renderer has not been created yet.
                forwardEvent(playInfo);
            }
        }));
        jsHandlers.register(new JsCallbackHandler(new JsCallbackListener() {
            @Override
            public void onCall(JsCallbackHandler jsCallbackHandler, String data) {
                // TextUtils.equals is null-safe, so a null data string simply matches nothing and
                // the call is ignored.
                if (TextUtils.equals(data, StringCipher.decode(new byte[]{}, 216))) {
                    // The result is set before the listener is added, so the page gets the current
                    // state at once and later changes after that.
                    jsCallbackHandler.setResult(RewardStateManager.getInstance().getState());
                    RewardStateManager.getInstance().addListener(jsCallbackHandler);
                }
            }
        }));
    }
}
