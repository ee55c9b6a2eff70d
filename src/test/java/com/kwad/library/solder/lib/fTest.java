package com.kwad.library.solder.lib;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginConfig;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class fTest {
    @After
    public void tearDown() throws Exception {
        Field instance = SolderManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // a built-in plugin whose file can't be copied from the app's assets is not installed
    @Test
    public void builtInPluginThatCantBeCopiedIsNotInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        SolderManager.getInstance().findPlugin(context, "none");
        PluginConfig config = new PluginConfig();
        config.builtIn = true;
        config.packageName = "com.demo.plugin";
        config.downloadUrl = "no_such_plugin.apk";
        SolderManagerTest.FileTask task = new SolderManagerTest.FileTask(config);
        task.setStorage(SolderManager.getEngine(SolderManager.getInstance()));

        assertFalse(new f(context).install(task));
    }
}
