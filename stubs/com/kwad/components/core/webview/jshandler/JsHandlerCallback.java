// Stand-in for the Kuaishou ad SDK (not part of this source): tells a web card when its view starts and ends
// showing or hiding.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaViewState;

public class JsHandlerCallback extends BaseTachikomaHandler {
    private void send(int state) {
        TachikomaViewState viewState = new TachikomaViewState();
        viewState.state = state;
        sendToJs(viewState);
    }

    public void onShowStart() {
        send(1);
    }

    public void onShowEnd() {
        send(2);
    }

    public void onHideStart() {
        send(3);
    }

    public void onHideEnd() {
        send(4);
    }

    public void beforeHide() {
        onHideStart();
    }

    public void afterHide() {
        onHideEnd();
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
