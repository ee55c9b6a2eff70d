/*
 * Reads an identifier by binding to a service matched by an action and a package, then querying it
 * through the IdentifierService proxy. onServiceConnected hands the binder to getOAID through a
 * one-slot queue, so each call binds, blocks on take, makes two proxy calls and unbinds. Only the
 * identifier string is returned, and any failure returns the empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IdentifierService;
import com.mv.bl.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import stringcodec.runtime.internal.decode.impl.ByteStringDecoder;

public final class OaidServiceClient {

    private final LinkedBlockingQueue<IBinder> binderQueue;
    private ServiceConnection serviceConnection;

    private Context mContext;

    public OaidServiceClient(Context context) {
        // One slot suffices because each getOAID call binds once and takes exactly one binder.
        this.binderQueue = new LinkedBlockingQueue<IBinder>(1);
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
            Intent localIntent = new Intent(ByteStringDecoder.decode(new byte[]{}, 27));
            localIntent.setPackage(StringDecoder.decodeString(new byte[]{}, 253));
            if (this.mContext.bindService(localIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Waits with no timeout until the connection callback runs; calling from the
                    // thread that delivers that callback would never return.
                    IBinder localIBinder = binderQueue.take();
                    IdentifierService.IdentifierServiceProxy manager = new IdentifierService.IdentifierServiceProxy(localIBinder);
                    oaid = manager.getIdentifier();
                    // If this call throws, oaid keeps the identifier already read on the line
                    // above.
                    boolean isTrackingEnabled = manager.isTrackingEnabled();

                    new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 38)).append(oaid).append(ByteStringDecoder.decode(new byte[]{}, 102)).append(isTrackingEnabled);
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
