package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The identifier service answers the id on code 1 and the tracking state (0: not limited) on code 2.
@RunWith(RobolectricTestRunner.class)
public class IdentifierServiceTest {
    @Test
    public void trackingStateIsAskedOnItsOwnCode() {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("id-1");
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        };
        assertTrue(new IdentifierService.IdentifierServiceProxy(service).isTrackingEnabled());
    }
}
