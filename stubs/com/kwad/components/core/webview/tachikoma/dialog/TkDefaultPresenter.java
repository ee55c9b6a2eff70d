// Stand-in for the Kuaishou ad SDK (not part of this source): the presenter that renders a TK dialog.
// The TK engine is not present here, so the render fails and the dialog closes itself.
package com.kwad.components.core.webview.tachikoma.dialog;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.JsBridgeHelper;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.WebViewBridge;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.mvp.Presenter;

public class TkDefaultPresenter extends Presenter implements TkJsHandler {
    public TkDialogContext tkContext;
    @Nullable
    private JsBridgeHelper renderer;

    public JsBridgeHelper createRenderer() {
        return new JsBridgeHelper(tkContext.durationMs, getContext());
    }

    public void onPageStateChanged(@Nullable CardResponse response) {
    }

    public void registerJsHandlers(JsHandlerRegistry registry, WebViewBridge bridge) {
    }

    @Override
    public void onBind() {
        super.onBind();
        tkContext = (TkDialogContext) getCallerContext();
        renderer = createRenderer();
        renderer.bind(tkContext.mActivity, tkContext.mAdResultData, this);
    }

    @Override
    public void onTkLoadFailed(TKRenderFailReason reason) {
        if (tkContext != null && tkContext.fragment != null) {
            tkContext.fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }
}
