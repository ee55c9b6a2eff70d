package com.weldarel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J16: the push SDK runs its work in the app's push service, so the manifest must declare it, not exported.
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @Test
    public void manifestDeclaresThePushService() throws Exception {
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), PushService.class), 0);
        assertEquals(PushService.class.getName(), info.name);
        assertFalse(info.exported);
    }
}
