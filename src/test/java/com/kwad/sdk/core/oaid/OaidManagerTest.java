package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.sdk.service.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: no phone maker's OAID service answers on this device; an OAID once stored is what the SDK reads back. */
@RunWith(RobolectricTestRunner.class)
public class OaidManagerTest {

    @Test
    public void storedOaidIsReadBackWhenNoVendorServiceAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);

        OaidManager.initOaid(app);
        OaidManager.persistOaid("oaid-1");

        assertEquals("oaid-1", OaidManager.getOaid(app));
    }
}
