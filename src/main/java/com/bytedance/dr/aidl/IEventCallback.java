/*
 * Receives event callbacks over Binder. Stub registers itself under a descriptor in its
 * constructor. onTransact unpacks incoming parcels into calls to the abstract onEvent or onBundle,
 * which a subclass implements. Transaction 1 carries scalar event fields, transaction 2 carries an
 * optional Bundle, and the interface query is answered with the descriptor.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.StringDecoder;

public interface IEventCallback extends IInterface {
    void onBundle(int type, Bundle bundle);

    void onEvent(int type, long longValue, boolean flag, float floatValue, double doubleValue, String text);

    abstract class Stub extends Binder implements IEventCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, StringDecoder.decodeString(new byte[]{}, 171));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decodeString(new byte[]{}, 190);
            // A sender must write the fields in this order: int type, long, an int used as a
            // boolean (nonzero means true), float, double, string.
            if (code == 1) {
                data.enforceInterface(descriptor);
                onEvent(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                // writeNoException lets the caller's readException return normally.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                // A leading int of zero means no Bundle was written, and onBundle then receives
                // null.
                onBundle(data.readInt(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }
    }
}
