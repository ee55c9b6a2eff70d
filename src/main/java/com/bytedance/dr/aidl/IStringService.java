/*
 * Gives client access to a remote call that maps one string to another. asInterface returns a
 * local implementation when there is one and otherwise wraps the binder in Proxy2. Proxy2's
 * transform sends transaction 2 with the interface token and the argument, then reads the result
 * string. A static defaultImpl, shared by all proxies, is the fallback when the binder does not
 * handle the call.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mv.bl.TextDecoder;

public interface IStringService extends IInterface {
    abstract class Stub extends Binder implements IStringService {
        public static IStringService getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static IStringService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 114));
            if (localInterface == null || !(localInterface instanceof IStringService)) {
                return new Proxy2(binder);
            }
            return (IStringService) localInterface;
        }

        public static class Proxy2 implements IStringService {
            /**
             * While this stays null, transform always reads its result from the binder reply.
             */
            public static IStringService defaultImpl;
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            public String transform(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 31));
                    // The argument is written after the interface token, so the receiving side
                    // must read the token first. Parcel.writeString also accepts null.
                    data.writeString(str);
                    // Example: if transact returns false and a default is set, transform(str) is
                    // sent again through the default with the same str. Otherwise the reply is
                    // read even when transact returned false.
                    if (this.binder.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    // The default implementation is expected to be a proxy as well
                    result = ((Proxy2) Stub.getDefaultImpl()).transform(str);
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
