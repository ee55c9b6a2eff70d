/*
 * Serves a web-page bridge call by launching one fixed activity component and reporting the
 * outcome to the page. It ignores the call's payload. A successful startActivity gives
 * onSuccess(null), and any exception gives error code -1. The Context is held weakly. If it has
 * been collected, the call is dropped and the page gets no response.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecoder;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.mv.bl.TextDecoder;

import java.lang.ref.WeakReference;

public final class ComponentLaunchHandler implements WebHandler {
    /**
     * A weak reference, so this handler does not keep the Context alive.
     */
    private final WeakReference<Context> contextRef;

    @SuppressLint("WrongConstant")
    private static boolean tryStartActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decodeString(new byte[]{}, 119), StringDecoder.decodeString(new byte[]{}, 71)));
            intent.putExtra(TextDecoder.decodeString(new byte[]{}, 73), true);
            // setFlags replaces every flag on the intent with this combined value, and does not
            // add to flags already set.
            intent.setFlags(335544320);
            intent.setAction(StringDecoder.decodeString(new byte[]{}, 172));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String data, @NonNull ResponseCallback responseCallback) {
        Context context = this.contextRef.get();
        if (context != null) {
            boolean started = tryStartActivity(this.contextRef.get());
            // The callback is checked for null even though the parameter is marked @NonNull. A
            // null callback only skips the reply; the launch still happens.
            if (responseCallback != null) {
                if (started) {
                    responseCallback.onSuccess(null);
                } else {
                    responseCallback.onError(-1, StringDecoder.decodeString(new byte[]{}, 40));
                }
            }
        }
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 57);
    }

    /**
     * Nothing to release, because the only state is the weak Context reference.
     */
    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
    }

    public ComponentLaunchHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
