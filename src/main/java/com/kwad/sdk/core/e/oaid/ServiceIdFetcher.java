/*
 * Binds to an explicitly named service and asks an IdProviderProxy wrapping the returned binder
 * for an ID. getOAID blocks on the single-slot queue until onServiceConnected puts the binder
 * there. The connection callbacks are delivered on the main thread, so getOAID must be called from
 * another thread or it waits forever. It unbinds before returning.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.codec.strings.text.runtime.StringDecoder;

import com.kwad.sdk.core.oaid2.IdProvider.IdProviderProxy;
import com.mv.bl.ExactReader;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceIdFetcher {
    private Context mContext;
    /**
     * Capacity 1 holds exactly one pending binder. If a second connect arrives while the slot is
     * still full, put blocks inside the callback.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // hands the binder over to the thread waiting in getOAID
            try {
                ServiceIdFetcher.getBinderQueue(ServiceIdFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public ServiceIdFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor that the anonymous ServiceConnection uses to reach this instance's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceIdFetcher fetcher) {
        return fetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(ExactReader.decodeString(new byte[]{}, 62), StringDecoder.decodeString(new byte[]{}, 29));
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed. When
            // bindService returns false, the code never waits and returns "".
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // take has no timeout, so this waits as long as the service takes to connect.
                    IBinder take = this.binderQueue.take();
                    str = new IdProviderProxy(take).getID();
                    StringBuilder unused = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 167)).append(str);
                } finally {
                    // Runs only after a successful bind and still runs when getID throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
