package kvstore.mmkv;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.crypto.aes.AppHolder;
import app.prefs.PreferenceAccess;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J21: the MMKV module, as the module registry starts it in the main process, becomes the app's key-value
// store; what the app stores through it is read back by a new store over the same MMKV file (a restart).
@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {
    @Test
    public void storedValuesSurviveARestartOfTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        new MmkvInitializer().init(app, app, true);

        PreferenceAccess.putString("channel", "beta");
        PreferenceAccess.putInt("launches", 3);
        PreferenceAccess.putDouble("ratio", 0.25);

        MmkvStore restarted = new MmkvStore();
        assertEquals("beta", restarted.getString("channel", ""));
        assertEquals(3, restarted.getInt("launches", 0));
        assertEquals(0.25, restarted.getDouble("ratio", 1.0), 0.0);
        restarted.clear();
        assertEquals("", PreferenceAccess.getString2("channel", ""));
    }
}
