/*
 * Turns a binder into an IMarkerService. A local implementation found by queryLocalInterface is
 * returned directly. Any other binder is wrapped in Proxy2, which only keeps the binder for
 * asBinder because the interface declares no calls.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.mv.bl.TextDecoder;

public interface IMarkerService extends IInterface {
    abstract class Stub extends Binder implements IMarkerService {
        public static IMarkerService asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(TextDecoder.decode(new byte[]{}, 101));
            if (localInterface == null || !(localInterface instanceof IMarkerService)) {
                return new Proxy2(binder);
            }
            return (IMarkerService) localInterface;
        }

        public static class Proxy2 implements IMarkerService {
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
