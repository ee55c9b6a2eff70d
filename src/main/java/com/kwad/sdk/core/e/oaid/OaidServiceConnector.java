/*
 * Reads an identifier from a service reached by an explicit component plus an action, through the
 * getID call of the IdService proxy. The connection callback and getOAID share a one-slot queue,
 * so the binder arrives on the callback and is consumed by a blocking take before the service is
 * unbound. If binding fails or any step throws, the empty string is returned.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IdService;
import com.mv.bl.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import stringcodec.runtime.internal.decode.impl.ByteStringDecoder;

public final class OaidServiceConnector {

    private final LinkedBlockingQueue<IBinder> binderQueue;
    private ServiceConnection serviceConnection;

    private Context mContext;

    public OaidServiceConnector(Context context) {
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
            Intent localIntent = new Intent();
            localIntent.setAction(ByteStringDecoder.decode(new byte[]{}, 128));
            localIntent.setComponent(new ComponentName(StringDecoder.decodeString(new byte[]{}, 194), StringDecoder.decodeString(new byte[]{}, 13)));

            // A false return skips the inner block and its unbind, since no connection was made.
            if (this.mContext.bindService(localIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    IBinder localIBinder = binderQueue.take();
                    // If getID throws, oaid stays empty and the finally still unbinds.
                    oaid = new IdService.IdServiceProxy(localIBinder).getID();
                    new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 1)).append(oaid);
                } catch (Exception ignored) {
                } finally {
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception ignored) {
        }
        return oaid;
    }

}
