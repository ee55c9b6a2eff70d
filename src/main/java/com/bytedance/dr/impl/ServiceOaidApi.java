/*
 * Gets the OAID from a remote service named by an explicit package and class. The callback turns
 * the binder into an IMarkerService and makes a single transaction, code 1. The reply string from
 * that transaction is returned as the OAID.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.text.decode.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IMarkerService;
import com.mv.bl.TextDecoder;

/**
 * 通过 服务获取 oaid
 *
 */

public final class ServiceOaidApi extends BaseOaidProvider<IMarkerService> {
    public ServiceOaidApi() {
        super(TextDecoder.decode(new byte[]{}, 34));
    }

    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 82);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName takes the package first and the class second, which makes the intent
        // explicit so it reaches that one component.
        intent.setClassName(StringDecoder.decodeString(new byte[]{}, 168), StringDecoder.decodeString(new byte[]{}, 94));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IMarkerService, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IMarkerService, String>() {
            @Override
            public IMarkerService asInterface(IBinder service) {
                return IMarkerService.Stub.asInterface(service);
            }

            @Override
            public String query(IMarkerService service) throws RemoteException {
                // A null service returns null before any Parcel is taken from the pool.
                if (service == null) {
                    return null;
                }
                IMarkerService.Stub.Proxy2 proxy = (IMarkerService.Stub.Proxy2) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 222));
                    proxy.binder.transact(1, data, reply, 0);
                    // readException rethrows a remote error before the string is read, and finally
                    // still recycles both Parcels after the return value is computed.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }
}
