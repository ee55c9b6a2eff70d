/*
 * Gives client access to a remote call that returns a version string. asInterface returns a local
 * implementation when queryLocalInterface finds one and otherwise wraps the binder in Proxy2.
 * getVersion writes the interface token, sends transaction 1 and reads back a string. Unlike the
 * info and string proxies, it has no default-implementation fallback.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.StringDecoder;

public interface IVersionService extends IInterface {
    abstract class Stub extends Binder implements IVersionService {
        public static IVersionService asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decodeString(new byte[]{}, 124));
            if (localInterface == null || !(localInterface instanceof IVersionService)) {
                return new Proxy2(binder);
            }
            return (IVersionService) localInterface;
        }

        public static class Proxy2 implements IVersionService {
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 121));
                    // The boolean result of transact is ignored, so the reply is read whether or
                    // not the call was handled.
                    this.binder.transact(1, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
