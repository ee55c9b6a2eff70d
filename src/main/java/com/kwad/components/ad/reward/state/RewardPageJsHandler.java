/*
 * Web bridge handler that lets the reward page receive a fixed default result. handleCall ignores
 * its argument and only stores the page's response callback; sendDefaultResult later sends content
 * through the most recently stored callback, and onDestroy drops it. Results sent before any
 * handleCall or after onDestroy are silently lost.
 */
package com.kwad.components.ad.reward.state;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.text.TextDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import app.codec.strings.runtime.decoder.StringDecoder;

public final class RewardPageJsHandler implements WebHandler {
    /**
     * The hash code suffix keeps log lines from separate instances apart.
     */
    private String TAG = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 146)).append(this.hashCode()).toString();
    private ResponseCallback webViewCallback;

    public RewardPageJsHandler() {
        Log2.debug(this.TAG, StringDecoder.decodeString(new byte[]{}, 191));
    }

    private void sendResult(final String content) {
        // Null or empty content is never delivered.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (this.webViewCallback != null) {
            final ResultData resultData = new ResultData();
            resultData.content = content;
            this.webViewCallback.onSuccess(resultData);
        }
    }

    @Override
    public final void handleCall(final String s, @NonNull final ResponseCallback webViewCallback) {
        Log2.debug(this.TAG, TextDecoder.decode(new byte[]{}, 128) + webViewCallback);
        // A later call replaces the earlier callback, so results go only to the newest caller.
        this.webViewCallback = webViewCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 136);
    }

    public final void sendDefaultResult() {
        Log2.debug(this.TAG, StringDecoder.decodeString(new byte[]{}, 73));
        this.sendResult(TextDecoder.decode(new byte[]{}, 100));
    }

    @Override
    public final void onDestroy() {
        Log2.debug(this.TAG, StringDecoder.decodeString(new byte[]{}, 251));
        this.webViewCallback = null;
    }

    /**
     * Wraps the content so the callback receives it as a JSON model with a single content field.
     */
    @KsJson
    public static class ResultData extends JsonModel {
        public String content;
    }
}
