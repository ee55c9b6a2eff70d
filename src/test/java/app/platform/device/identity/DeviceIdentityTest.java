package app.platform.device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.ads.sdk.SdkManager;
import app.client.main.feature.device.AppHolder;
import app.platform.appinfo.api.AppInfoProvider;
import com.velraria.DeviceInfo;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the app-info holder's device identity is made once, stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    /** init() leaves a config listener on the ad SDK's singleton that routes to a hidden (empty) path; other tests' configs must not reach it. */
    @After
    public void dropSdkListener() throws Exception {
        Field listeners = SdkManager.class.getDeclaredField("infoListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(SdkManager.instance())).clear();
    }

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
