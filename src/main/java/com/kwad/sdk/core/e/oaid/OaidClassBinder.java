/*
 * Reads an identifier by binding to a service named by an explicit package and class, then calling
 * getOaid through the OaidService proxy. The anonymous ServiceConnection and getOAID share a
 * one-slot queue: the callback puts the binder in and getOAID takes it out, so each take needs a
 * bind first. Any failure leaves the empty-string default as the result.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.OaidService;
import com.mv.bl.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidClassBinder {
    /**
     * Capacity one, holding the single binder handed from onServiceConnected to getOAID; a second
     * put blocks until the first is taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue;
    private ServiceConnection serviceConnection;
    private Context mContext;

    public OaidClassBinder(Context context) {
        this.binderQueue = new LinkedBlockingQueue<>(1);
        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    binderQueue.put(service);
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
        };
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decodeString(new byte[]{}, 38), StringDecoder.decodeString(new byte[]{}, 147));

            if (this.mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Blocks with no timeout until onServiceConnected delivers the binder, so this
                    // must not run on the thread that dispatches connection callbacks or it never
                    // returns.
                    IBinder iBinder = binderQueue.take();
                    OaidService.OaidServiceProxy oaidService = new OaidService.OaidServiceProxy(iBinder);
                    oaid = oaidService.getOaid();
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 156)).append(oaid);
                } catch (Exception ignored) {
                } finally {
                    // Reached only after a successful bind, and runs whether or not the proxy call
                    // threw.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception ignored) {
        }
        return oaid;
    }

}
