package com.kwad.library.resourcepatch;

import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesLoaderTest {
    // without a context the patch's resources are still made from the original ones (the context's part is skipped)
    @Test
    public void loadsResourcesWithoutAContext() throws Exception {
        Resources original = RuntimeEnvironment.getApplication().getResources();

        assertNotNull(ResourcesLoader.loadResources(null, original, "/data/no-context-patch.apk"));
    }
}
