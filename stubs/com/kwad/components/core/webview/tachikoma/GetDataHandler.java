// Stand-in for the Kuaishou ad SDK (not part of this source): a TK handler whose page asks for data;
// the owner answers in its override of handleJsCall.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;

public class GetDataHandler extends BaseTachikomaHandler {
    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
