package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// J21: what the app keeps in its settings store is read back after the store is opened anew by the app's start.
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    /** As a new process starts it (the store is static, and keeps the Application of the test before otherwise). */
    private static void start() {
        ReflectionHelpers.setStaticField(PrefsStore.class, "prefs", null);
        PrefsStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedValuesSurviveARestartOfTheStore() {
        start();
        PrefsStore.saveInt("", "widget_num", 2);
        PrefsStore.saveString("ad_", "channel", "beta");
        start();
        assertEquals(2, PrefsStore.loadInt("", "widget_num", 0));
        assertEquals("beta", PrefsStore.loadString("ad_", "channel", ""));
    }
}
