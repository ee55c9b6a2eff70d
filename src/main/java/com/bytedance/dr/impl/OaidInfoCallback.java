/*
 * Queries a bound status service for the OAID and a limit flag in two synchronous binder
 * transactions and returns them together as a Pair. A null service yields null instead.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import app.codec.strings.text.decode.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IStatusService;
import com.mv.bl.TextDecoder;

public class OaidInfoCallback implements ServiceConnector.ServiceCallback<IStatusService, Pair<String, Boolean>> {

    public OaidInfoCallback(OaidApiImpl api) {
    }

    @Override
    public IStatusService asInterface(IBinder service) {
        return IStatusService.Stub.asInterface(service);
    }

    @Override
    public Pair<String, Boolean> query(IStatusService service) throws RemoteException {
        if (service == null) {
            return null;
        }
        IStatusService.Stub.Proxy2 proxy = (IStatusService.Stub.Proxy2) service;
        String oaid;
        // Each transaction gets its own pair of pooled Parcels, which are recycled in finally
        // whether or not transact throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{69, 88, 52, 82, 77, 107, 56, 101, 97, 75, 114, 53, 117, 43, 89, 80, 73, 103, 89, 65, 56, 103, 84, 49, 78, 68, 84, 83, 112, 84, 54, 90, 49, 88, 57, 105, 89, 52, 53, 67, 120, 73, 55, 52, 111, 89, 66, 89, 109, 82, 79, 107, 69, 85, 87, 119, 112, 73, 81, 112, 111, 100, 66, 121, 103, 68, 54, 49, 119, 43, 52, 61, 10}, 41));
            // Transaction 1 answers with the OAID as a string in the reply. readException first
            // rethrows any remote error, which leaves query before the second call is made.
            proxy.binder.transact(1, data, reply, 0);
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        Boolean limitEnabled;
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        try {
            limitData.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 77));
            proxy.binder.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any nonzero int in the reply means limiting is on, so 1 gives true and 0 gives
            // false.
            limitEnabled = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        // The Pair's first value may be null if the service wrote a null string.
        return new Pair<>(oaid, limitEnabled);
    }
}
