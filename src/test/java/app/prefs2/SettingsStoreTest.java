package app.prefs2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J21: the settings store keeps the chosen colour, and a new store reads it back.
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    @Test
    public void colourStoredAndReadBackByANewStore() {
        Context context = RuntimeEnvironment.getApplication();
        new SettingsStore(context).setColor(0xFF123456);
        assertEquals(0xFF123456, new SettingsStore(context).getColor());
    }
}
