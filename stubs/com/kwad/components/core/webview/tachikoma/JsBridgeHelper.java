// Stand-in for the Kuaishou ad SDK (not part of this source): the host of a TK view. The TK engine is
// an offline plugin that is not present here: binding a view reports a failed load on the main
// thread, so the caller falls back to its native views.
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdResultData;

public class JsBridgeHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final long timeoutMs;
    public final Context context;
    @Nullable
    private TkJsHandler handler;
    @Nullable
    public AdResultData adResultData;

    public JsBridgeHelper(long timeoutMs, Context context) {
        this.timeoutMs = timeoutMs;
        this.context = context;
    }

    public void bind(Activity activity, AdResultData adResultData, TkJsHandler handler) {
        this.adResultData = adResultData;
        this.handler = handler;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                TkJsHandler current = JsBridgeHelper.this.handler;
                if (current != null) {
                    current.onTkLoadFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
                }
            }
        });
    }

    public void release() {
        handler = null;
        adResultData = null;
    }
}
