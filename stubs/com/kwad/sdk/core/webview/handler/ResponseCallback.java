// Stands in for the Kuaishou ad SDK (not part of this source): answers a JS call from a web page.
package com.kwad.sdk.core.webview.handler;

import com.kwad.sdk.core.JsonModel;

public interface ResponseCallback {
    void onSuccess(JsonModel result);

    void onError(int code, String message);

    // the same answer under the other names the handlers give it
    default void respond(JsonModel result) {
        onSuccess(result);
    }

    default void onResponse(JsonModel result) {
        onSuccess(result);
    }
}
