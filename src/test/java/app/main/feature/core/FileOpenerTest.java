package app.main.feature.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// J19: the app's launcher opens a file given as a file:// uri through the app's file provider:
// the started intent carries a content:// uri of the provider for that file and grants reading it.
@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {
    // FileProvider caches its roots statically; each test has its own data folder
    @After
    public void forgetProviderRoots() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void launchOpensTheFileThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "update.apk");
        file.createNewFile();

        Launcher.getInstance().launch(app, Uri.fromFile(file).toString());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("content", started.getData().getScheme());
        assertEquals(app.getPackageName(), started.getData().getAuthority());
        assertEquals("/cache/update.apk", started.getData().getPath());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
