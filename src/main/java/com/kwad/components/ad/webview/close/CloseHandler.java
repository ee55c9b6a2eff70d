package com.kwad.components.ad.webview.close;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import strings.runtime.codec.text.decode.TextDecoder;

/**
 * 调用 notifyClose 时向已注册的回调发送空结果
 */
public final class CloseHandler implements WebHandler {
    private ResponseCallback listener;

    @Override
    public final void register(String key, @NonNull ResponseCallback callback) {
        this.listener = callback;
    }

    public final void notifyClose() {
        if (listener != null) {
            listener.onResponse(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeString(new byte[]{}, 24);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }
}
