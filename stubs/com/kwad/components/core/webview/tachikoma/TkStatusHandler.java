// Stand-in for the Kuaishou ad SDK (not part of this source): a TK handler that sends its page a TachikomaInfo.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;

public class TkStatusHandler extends BaseTachikomaHandler {
    public final void notifyStatus(TachikomaInfo data) {
        sendToJs(data);
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
