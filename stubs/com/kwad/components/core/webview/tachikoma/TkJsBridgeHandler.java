// Stand-in for the Kuaishou ad SDK (not part of this source): a TK handler that sends its page a TachikomaWidgetConfig.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaWidgetConfig;

public class TkJsBridgeHandler extends BaseTachikomaHandler {
    public final void updateWidgetConfig(TachikomaWidgetConfig data) {
        sendToJs(data);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
