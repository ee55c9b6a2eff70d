package app.platform.device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.client.main.feature.device.AppHolder;
import app.platform.appinfo.api.AppInfoProvider;
import com.velraria.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the app-info holder's device identity is made once, stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    @Test
    public void deviceIdIsMadeStoredAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoProvider info = AppHolder.getInstance().getAppInfo();
        info.init(app);

        String id = info.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, info.getDeviceId());
        assertEquals(id, app.getSharedPreferences("device_info", Context.MODE_PRIVATE).getString("device_id", ""));
        assertEquals(info.getProcessName(), DeviceInfo.getOrCreateKey());
        assertEquals(app.getPackageName(), info.getPackageName());
    }
}
