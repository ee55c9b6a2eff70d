// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks for the app info,
// which the tree's AppInfoHandler answers.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.api.AppInfoHandler;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

public class JsAppInfoHandler extends JsDeviceInfoHandler {
    public JsAppInfoHandler(JsBridgeContext bridgeContext) {
        super(bridgeContext);
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        new AppInfoHandler().handle(data, callback);
    }
}
