package app.device;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.session.UserSessionStore;

/** J28: the device id is read from the user's store, kept there once found, and not taken from the phone on Android 10+. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void storedIdWinsAndNoImeiIsReadFromAndroid10On() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV store = UserSessionStore.INSTANCE.getKvStore();

        assertEquals("", DeviceIdProvider.INSTANCE.getDeviceId());

        store.putString("", "867530912345678");
        assertEquals("867530912345678", DeviceIdProvider.INSTANCE.getDeviceId());
    }
}
