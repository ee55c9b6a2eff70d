package com.axh.mfsmxc;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void loadsResource() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("app_name", c.getString(R.string.app_name));
    }
}
