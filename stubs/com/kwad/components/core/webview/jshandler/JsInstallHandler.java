// Stand-in for the Kuaishou ad SDK (not part of this source): a web card follows the install of its ad's app.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.download.deeplink.DownloadInstallListener;
import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsInstallHandler extends JsApkDownloadHandler {
    public final DownloadInstallListener installListener;

    public JsInstallHandler(JsBridgeContext bridgeContext, @Nullable ApkDownloadHelper helper,
            DownloadInstallListener installListener) {
        super(bridgeContext, helper, null);
        this.installListener = installListener;
    }
}
