/*
 * A service that accepts binding but offers no interface: onBind returns null, so a bindService
 * caller is never handed a binder.
 */
package com.bd.sdk.openadsdk.api.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class StubService extends Service {

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
