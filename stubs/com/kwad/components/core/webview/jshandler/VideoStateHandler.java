// Stand-in for the Kuaishou ad SDK (not part of this source): a TK page reports the play state of its video.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.json.JSONObject;

public class VideoStateHandler extends BaseTachikomaHandler {
    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        super.handleJsCall(data, callback);
        ErrorInfo info = new ErrorInfo();
        try {
            info.parseJson(new JSONObject(data));
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        if (info.isFailed()) {
            onPlayError(info);
        } else if (info.isSucceeded()) {
            onPlayEnd(info);
        } else if (info.isPending()) {
            onPlayStart(info);
        } else {
            onPlayProgress(info);
        }
    }

    public void onPlayStart(ErrorInfo info) {
    }

    public void onPlayProgress(ErrorInfo info) {
    }

    public void onPlayEnd(ErrorInfo info) {
    }

    public void onPlayError(ErrorInfo info) {
    }

    @NonNull
    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }
}
