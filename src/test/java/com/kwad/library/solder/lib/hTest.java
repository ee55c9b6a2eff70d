package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39: a dex plugin's code is unpacked and checked against the SHA-1 its config names before it joins a class loader.
@RunWith(RobolectricTestRunner.class)
public class hTest {
    @After
    public void tearDown() throws Exception {
        Field instance = SolderManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void dexWhoseDigestDiffersIsRefusedAndItsApkDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SolderManager.getInstance().findPlugin(context, "none");
        File apk = new File(context.getFilesDir(), "demo/1/base.apk");
        apk.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex".getBytes("UTF-8"));
            zip.closeEntry();
        }
        h plugin = new h(apk.getPath());
        plugin.aof = new b();
        plugin.aof.aoS = Collections.singletonMap("classes.dex", "0000");

        try {
            plugin.load(context, apk.getPath());
            fail();
        } catch (PluginError.LoadError e) {
            assertEquals(4008, e.getCode());
        }
        assertFalse(plugin.isLoaded());
        assertFalse(apk.exists());
        assertFalse(new File(apk.getParentFile(), "odex/classes.dex").exists());
    }
}
