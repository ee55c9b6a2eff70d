// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks for the app info.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsAppInfoHandler extends JsDeviceInfoHandler {
    public JsAppInfoHandler(JsBridgeContext bridgeContext) {
        super(bridgeContext);
    }
}
