package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J21: the MMKV-backed settings (MMKV set up by the app's start) give back what was stored; each call opens the
// store anew over its file, as a restarted process does. (init4's migration is not rerun here: its keys are
// hidden strings, all "" under the stand-in decoders, so its int flag meets the strings the start stored there.)
@RunWith(RobolectricTestRunner.class)
public class MmkvPrefsTest {
    @Test
    public void storedValuesSurviveARestartOfTheStore() {
        MmkvPrefs.putString3("widget_style", ",7_jzx");
        MmkvPrefs.putLong3("launch_time", 1234L);
        assertEquals(",7_jzx", MmkvPrefs.getString3("widget_style", ""));
        assertEquals(1234L, MmkvPrefs.getLong3("launch_time", 0L));
    }
}
