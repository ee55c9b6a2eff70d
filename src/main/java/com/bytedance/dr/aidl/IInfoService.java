/*
 * Gives client access to a remote call that returns a string. asInterface prefers an
 * implementation in this process and otherwise wraps the binder in Proxy2. Proxy2's getInfo sends
 * transaction 1 carrying only the interface token and reads back a string. The static defaultImpl
 * is shared by all proxies and read through Stub.getDefaultImpl; it is the fallback when transact
 * reports that the call was not handled.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

public interface IInfoService extends IInterface {
    abstract class Stub extends Binder implements IInfoService {
        public static IInfoService getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static IInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 112));
            if (localInterface == null || !(localInterface instanceof IInfoService)) {
                return new Proxy2(binder);
            }
            return (IInfoService) localInterface;
        }

        public static class Proxy2 implements IInfoService {
            /**
             * While this stays null, getInfo always reads the reply from the binder directly.
             */
            public static IInfoService defaultImpl;
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            public String getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 255));
                    // The reply is read when transact returns true, or when no default is set. If
                    // transact returns false and a default exists, the same call is repeated on
                    // the default.
                    if (this.binder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the service wrote into the reply,
                        // before the string is read.
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    // The default implementation is expected to be a proxy as well
                    result = ((Proxy2) Stub.getDefaultImpl()).getInfo();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
