package com.kwad.sdk.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39: device ids come from the provider the SDK sets, and read as "not available" without one.
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    @After
    public void tearDown() {
        DeviceIdentity.setProvider(null);
    }

    @Test
    public void idsComeFromTheProviderOnceSet() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals(DeviceIdentity.buildInfoJson(false, "", 2), DeviceIdentity.getInstance().getAndroidId());

        DeviceIdentity.setProvider(new DefaultDeviceProvider(context));

        assertEquals(DeviceIdentity.buildInfoJson(true, "a1b2c3", 1), DeviceIdentity.getInstance().getAndroidId());
        assertEquals(DeviceIdentity.buildInfoJson(false, "", 2), DeviceIdentity.getInstance().getOaid());
    }
}
