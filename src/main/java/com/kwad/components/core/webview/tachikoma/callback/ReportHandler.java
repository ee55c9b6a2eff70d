/*
 * Pushes LinkData objects to the page through the base class's sendToJs; the call handling is
 * whatever BaseTachikomaHandler provides.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.LinkData;
import com.mv.bl.StringDecoder;

public final class ReportHandler extends BaseTachikomaHandler {
    public final void dispatchLink(LinkData link) {
        super.sendToJs(link);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 221);
    }
}
