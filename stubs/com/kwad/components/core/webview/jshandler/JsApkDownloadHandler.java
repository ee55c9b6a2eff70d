// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks to download its ad's app.
// Downloads are not made here: the helper opens the ad's page instead.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.api.listener.CardResponseListener;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class JsApkDownloadHandler extends BaseTachikomaHandler {
    public final JsBridgeContext bridgeContext;
    @Nullable
    private final ApkDownloadHelper helper;
    @Nullable
    private final CardResponseListener listener;

    public JsApkDownloadHandler(JsBridgeContext bridgeContext, @Nullable ApkDownloadHelper helper,
            @Nullable CardResponseListener listener) {
        this.bridgeContext = bridgeContext;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        if (helper != null && bridgeContext.webView != null) {
            helper.startDownload(bridgeContext.webView.getContext());
        }
        if (listener != null) {
            listener.onCardResponse(new CardResponse());
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
