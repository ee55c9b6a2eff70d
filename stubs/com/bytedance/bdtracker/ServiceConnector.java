// Stand-in for the ByteDance AppLog (analytics) SDK: binds to another app's service, asks it one thing and
// unbinds. Where no such service answers in time, the answer is null.
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceConnector<T, R> {
    private static final long TIMEOUT_MS = 3000;

    private final Context context;
    private final Intent intent;
    private final ServiceCallback<T, R> callback;
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile IBinder binder;

    public ServiceConnector(Context context, Intent intent, ServiceCallback<T, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    /** Asks the service; call it off the main thread, which delivers the connection. */
    public R connect() {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = service;
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                connected.countDown();
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            try {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    connected.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                }
                IBinder service = binder;
                return service == null ? null : callback.query(callback.asInterface(service));
            } finally {
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, "service " + intent, e);
            return null;
        }
    }

    public interface ServiceCallback<T, R> {
        T asInterface(IBinder binder);

        R query(T service) throws RemoteException;
    }
}
