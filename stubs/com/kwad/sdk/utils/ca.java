// Stands in for the Kuaishou ad SDK (not part of this source): a main-thread handler that hands its messages on.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ca extends Handler {
    private final WeakReference<a> callback;

    public ca(a callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        a target = callback.get();
        if (target != null) {
            target.a(msg);
        }
    }

    public interface a {
        void a(Message message);
    }
}
