/*
 * Obtains an OAID through a fixed service component and action, reading a string back over a raw
 * binder transaction. The base class is constructed with a label and receives from this class an
 * intent and a callback that wraps the binder as IPingService; getName reports this provider's
 * name.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.internal.cipher.StringCipher;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IPingService;

public final class HonorOaidProvider extends BaseOaidProvider<IPingService> {
    public HonorOaidProvider() {
        super(StringCipher.decodeString(new byte[]{}, 71));
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringCipher.decodeString(new byte[]{}, 92));
        intent.setComponent(new ComponentName(StringCipher.decodeString(new byte[]{}, 36), StringCipher.decodeString(new byte[]{}, 125)));
        return intent;
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public ServiceConnector.ServiceCallback<IPingService, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IPingService, String>() {
            @Override // com.bytedance.bdtracker.ServiceConnector.ServiceCallback
            public IPingService asInterface(IBinder iBinder) {
                return IPingService.Stub.asInterface(iBinder);
            }

            @Override // com.bytedance.bdtracker.ServiceConnector.ServiceCallback
            public String query(IPingService iBinder) throws RemoteException {
                // A null interface yields a null ID without any remote call.
                if (iBinder == null) {
                    return null;
                }
                // Calls transaction 3 on the proxy's remote binder directly
                IPingService.Stub.Proxy2 proxy = (IPingService.Stub.Proxy2) iBinder;
                // Both parcels come from the pool and are recycled in the finally block even when
                // transact or readException throws, so a failure propagates as an exception
                // without leaking them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(StringCipher.decodeString(new byte[]{}, 14));
                    // Flags 0 makes this a synchronous call; readException must run before the
                    // string is read, because it rethrows any exception the service wrote into the
                    // reply.
                    proxy.binder.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        };
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public String getName() {
        return StringCipher.decodeString(new byte[]{}, 110);
    }
}
