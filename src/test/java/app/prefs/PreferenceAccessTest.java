package app.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.crypto.aes.AppHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J21: the app's key-value settings keep what is stored and read it back.
// (one test: the store is a process-wide singleton bound to the first Application it saw)
@RunWith(RobolectricTestRunner.class)
public class PreferenceAccessTest {
    @Before
    public void setUp() {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storesAndReadsBack() {
        PreferenceAccess.putInt("launches", 7);
        PreferenceAccess.putString("channel", "beta");
        assertEquals(7, PreferenceAccess.getInt2("launches", 0));
        assertEquals("beta", PreferenceAccess.getString2("channel", ""));

        // doubles and bytes come back as stored; remove clears (the start makes MMKV the store, see MmkvStoreTest)
        PreferenceAccess.putDouble("ratio", 0.25);
        PreferenceAccess.putBytes("raw", new byte[]{'a', 'b'});
        assertEquals(0.25, PreferenceAccess.getDouble("ratio", 1.0), 0.0);
        assertArrayEquals(new byte[]{'a', 'b'}, PreferenceAccess.getBytes("raw"));
        PreferenceAccess.remove("raw");
        assertNull(PreferenceAccess.getBytes("raw"));
    }
}
