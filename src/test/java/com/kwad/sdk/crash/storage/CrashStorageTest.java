package com.kwad.sdk.crash.storage;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The crash files go to the directory that init is given.
@RunWith(RobolectricTestRunner.class)
public class CrashStorageTest {
    @Test
    public void initKeepsTheGivenDirectory() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash");
        CrashStorage.init(RuntimeEnvironment.getApplication(), dir.getPath());
        assertEquals(dir, CrashStorage.getBaseDir());
    }
}
