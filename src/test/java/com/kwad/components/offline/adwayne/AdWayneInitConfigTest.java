package com.kwad.components.offline.adwayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.ext.PluginError;

import java.lang.reflect.Field;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39: the AdWayne player plugin asks its init config for a so loader; the loader fetches the libraries' plugin
// through the SDK's plugin loader. Its address is a hidden string here and no download config is set, so the plugin
// file stays empty and cannot be loaded: the listener hears the download start and then the failure with its code.
@RunWith(RobolectricTestRunner.class)
public class AdWayneInitConfigTest {
    @After
    public void tearDown() throws Exception {
        Field instance = SolderManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void soLoadThatCannotFetchReportsItsErrorToTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CountDownLatch failed = new CountDownLatch(1);
        boolean[] heard = new boolean[2];
        int[] code = new int[1];

        new AdWayneInitConfig().soLoader().loadSo(context, new SoLoadListener() {
            @Override public void onPreUpdate() { heard[0] = true; }
            @Override public void onLoaded() { heard[1] = true; }
            @Override public void onFailed(int c, PluginError error) {
                code[0] = c;
                failed.countDown();
            }
        });

        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertTrue(heard[0]);
        assertFalse(heard[1]);
        assertEquals(4004, code[0]);
    }
}
