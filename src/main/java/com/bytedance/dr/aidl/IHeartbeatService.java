/*
 * Turns a binder into an IHeartbeatService. A local implementation found by queryLocalInterface is
 * returned as it is. Any other binder is wrapped in Proxy2, which only keeps the binder and
 * exposes it through asBinder, since the interface has no calls.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.codec.strings.StringDecoder;

public interface IHeartbeatService extends IInterface {
    abstract class Stub extends Binder implements IHeartbeatService {
        public static IHeartbeatService asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decodeString(new byte[]{}, 214));
            if (localInterface == null || !(localInterface instanceof IHeartbeatService)) {
                return new Proxy2(binder);
            }
            return (IHeartbeatService) localInterface;
        }

        public static class Proxy2 implements IHeartbeatService {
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
