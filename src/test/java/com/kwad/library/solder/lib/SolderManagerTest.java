package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39: the plugin loader fetches a plugin file, checks its digest, installs it into its folder and loads it.
@RunWith(RobolectricTestRunner.class)
public class SolderManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class FileTask extends PluginTask<g> {
        FileTask(PluginInfo info) {
            super(info);
        }

        @Override
        public g createPlugin(String path) {
            return new g(path);
        }
    }

    static class Result implements PluginListener<g, FileTask> {
        final CountDownLatch done = new CountDownLatch(1);
        g plugin;
        PluginError error;

        @Override
        public void onLoaded(FileTask task, g p) {
            plugin = p;
            done.countDown();
        }

        @Override
        public void onFailed(FileTask task, PluginError e) {
            error = e;
            done.countDown();
        }
    }

    @After
    public void tearDown() throws Exception {
        SolderManager.setConfig(null);
        Field instance = SolderManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private Result load(File source, String sourceKey) throws Exception {
        PluginInfo info = new PluginInfo();
        info.packageName = "com.demo.plugin";
        info.version = "1";
        info.downloadUrl = source.toURI().toString();
        info.sourceKey = sourceKey;
        Result result = new Result();
        SolderManager.getInstance().load(context, new FileTask(info), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void downloadedPluginIsInstalledLoadedAndFoundAgain() throws Exception {
        File source = new File(context.getFilesDir(), "plugin.apk");
        Files.write(source.toPath(), "plugin-bytes".getBytes("UTF-8"));
        File[] downloaded = new File[1];
        SolderManager.setConfig(new SolderManager.Config() {
            public int getCorePoolSize() { return 1; }
            public int getMaxRetryCount() { return 0; }
            public boolean isUpdateEnabled() { return false; }
            public void onDownloaded(String url, File file) { downloaded[0] = file; }
            public void onFailed(String url, Throwable th) { }
        });

        Result result = load(source, HashUtils.getFileHash(source.getPath()));

        assertNull(result.error);
        assertTrue(result.plugin.isLoaded());
        assertEquals("com.demo.plugin", result.plugin.getId());
        File installed = new File(result.plugin.alias);
        assertEquals("plugin-bytes", new String(Files.readAllBytes(installed.toPath()), "UTF-8"));
        assertTrue(downloaded[0] != null && !downloaded[0].exists());
        assertSame(result.plugin, SolderManager.getInstance().findPlugin(context, "com.demo.plugin"));
    }

    @Test
    public void pluginWhoseDigestDiffersIsRefused() throws Exception {
        File source = new File(context.getFilesDir(), "plugin.apk");
        Files.write(source.toPath(), "tampered".getBytes("UTF-8"));

        Result result = load(source, "0123456789abcdef0123456789abcdef");

        assertNull(result.plugin);
        assertEquals(3003, result.error.getCode());
        assertNull(SolderManager.getInstance().findPlugin(context, "com.demo.plugin"));
    }
}
