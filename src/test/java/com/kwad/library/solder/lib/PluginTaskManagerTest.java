package com.kwad.library.solder.lib;

import static org.junit.Assert.assertTrue;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginTaskManagerTest {
    // a task started with the install action (1) is handed to the installer, not the loader
    @Test
    public void installActionRunsTheInstaller() throws Exception {
        CountDownLatch installed = new CountDownLatch(1);
        Installer installer = new Installer() {
            public boolean install(PluginTask task) {
                installed.countDown();
                return true;
            }

            public void setCallback(Callback callback) { }
        };
        Loader loader = new Loader() {
            public Plugin2 getLoadedPlugin(String pluginId) { return null; }

            public void loadPlugin(PluginTask task) { }
        };
        PluginConfig config = new PluginConfig.Builder().setExecutor(Executors.newSingleThreadExecutor()).build();
        PluginInfo info = new PluginInfo();
        info.packageName = "com.demo.plugin";

        new PluginTaskManager(loader, installer, null, config, null).startTask(new SolderManagerTest.FileTask(info), 1);

        assertTrue(installed.await(5, TimeUnit.SECONDS));
    }
}
