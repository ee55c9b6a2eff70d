/*
 * Binds to an explicitly named service with an action and this app's package name as an extra. It
 * then reads an identifier through an OaidProviderProxy wrapping the binder. The bind is handed
 * from onServiceConnected to getOAID through a one-slot blocking queue. Because those callbacks
 * arrive on the main thread, getOAID must run elsewhere. Any exception, or a failed bind, yields
 * "".
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.codec.strings.text.runtime.StringDecoder;

import com.kwad.sdk.core.oaid2.OaidProvider.OaidProviderProxy;
import com.mv.bl.ExactReader;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceOaidFetcher {
    public Context mContext;
    /**
     * Single-slot hand-off between the main-thread callback and the thread blocked in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // hands the binder over to the thread waiting in getOAID
            try {
                ServiceOaidFetcher.getBinderQueue(ServiceOaidFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public ServiceOaidFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Lets the anonymous connection callback reach this instance's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceOaidFetcher fetcher) {
        return fetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decodeString(new byte[]{}, 94), StringDecoder.decodeString(new byte[]{}, 162));
            intent.setAction(ExactReader.decodeString(new byte[]{}, 124));
            // The service receives the caller's own package name under a named extra key.
            intent.putExtra(StringDecoder.decodeString(new byte[]{}, 206), this.mContext.getPackageName());
            // Flag 1 is BIND_AUTO_CREATE. A false result skips the wait, so nothing blocks on a
            // service that will never connect.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            StringBuilder unused = new StringBuilder(ExactReader.decodeString(new byte[]{}, 188)).append(bindService);
            if (bindService) {
                try {
                    // Blocks with no timeout until onServiceConnected delivers the binder.
                    IBinder take = this.binderQueue.take();
                    str = new OaidProviderProxy(take).getOAID();
                    StringBuilder unused2 = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 132)).append(str);
                } finally {
                    // Unbinds even when getOAID on the proxy throws, so the connection is not left
                    // open.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused3) {
        }
        return str;
    }
}
