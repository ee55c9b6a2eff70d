/*
 * Turns a binder into an IPingService. A matching local object found by queryLocalInterface is
 * returned as it is. Any other binder is wrapped in Proxy2, which only keeps the binder and
 * returns it from asBinder, since the interface declares no calls.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.codec.strings.StringDecoder;

public interface IPingService extends IInterface {
    abstract class Stub extends Binder implements IPingService {
        public static IPingService asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decodeString(new byte[]{}, 104));
            if (localInterface == null || !(localInterface instanceof IPingService)) {
                return new Proxy2(binder);
            }
            return (IPingService) localInterface;
        }

        public static class Proxy2 implements IPingService {
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
