// Stands in for the Kuaishou ad SDK (not part of this source): a service of the host that hands its lifecycle
// to the SDK's delegate (its subclass names it); the delegate can fall back on the service's own answers.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseProxyService extends Service {
    private IServiceProxy delegate;

    protected abstract IServiceProxy getDelegate();

    @Override
    public void onCreate() {
        super.onCreate();
        delegate = getDelegate();
        if (delegate != null) delegate.onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return delegate != null ? delegate.onStartCommand(this, intent, flags, startId) : super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return delegate != null ? delegate.onBind(this, intent) : null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return delegate != null ? delegate.onUnbind(this, intent) : super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        if (delegate != null) delegate.onRebind(this, intent);
    }

    @Override
    public void onDestroy() {
        if (delegate != null) delegate.onDestroy(this);
        super.onDestroy();
    }

    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
