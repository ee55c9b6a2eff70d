/*
 * Turns a binder into an IAckService. asInterface returns the object in this process when
 * queryLocalInterface finds one that implements the interface; otherwise it wraps the remote
 * binder in Proxy2. The proxy only keeps the binder and returns it from asBinder, because the
 * interface declares no calls.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.codec.strings.StringDecoder;

public interface IAckService extends IInterface {
    abstract class Stub extends Binder implements IAckService {
        public static IAckService asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decodeString(new byte[]{}, 32));
            if (localInterface == null || !(localInterface instanceof IAckService)) {
                return new Proxy2(binder);
            }
            return (IAckService) localInterface;
        }

        public static class Proxy2 implements IAckService {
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
