// Stand-in for the Kuaishou ad SDK (not part of this source): a web card asks to install its ad's app.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.api.listener.CardResponseListener;

public class JsApkInstallHandler extends JsApkDownloadHandler {
    public final int installType;

    public JsApkInstallHandler(JsBridgeContext bridgeContext, @Nullable ApkDownloadHelper helper,
            @Nullable CardResponseListener listener, int installType) {
        super(bridgeContext, helper, listener);
        this.installType = installType;
    }
}
