// Stands in for the Kuaishou ad SDK (not part of this source): a web card's data request. The stand-in has no
// card server, so each request answers with an error on the main thread.
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.UiThreadUtils;

public class WebCardRequest {
    public void request(JsonModel request, final Callback2 callback) {
        UiThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(-1, "no card server");
            }
        });
    }

    public interface Callback2 {
        void onSuccess(WebCardGetDataResponse response);

        void onError(int code, String message);
    }
}
