package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.common.io.ByteStreams;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39: the plugin loader's installer (f) gets a plugin file (fetched through the SDK's config, reused from the cache when
// its digest already matches, or copied from the app's assets when built in); the loader checks its digest, installs
// it into its folder and loads it.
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

    private Result load(PluginInfo info, String url, String sourceKey) throws Exception {
        info.packageName = "com.demo.plugin";
        info.version = "1";
        info.downloadUrl = url;
        info.sourceKey = sourceKey;
        Result result = new Result();
        SolderManager.getInstance().load(context, new FileTask(info), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    private Result load(File source, String sourceKey) throws Exception {
        return load(new PluginInfo(), source.toURI().toString(), sourceKey);
    }

    // the SDK's config: the installer hands it each plugin's address and cache file, and it fetches the one into the other
    private static void setConfig(boolean updateEnabled, File[] downloaded) {
        SolderManager.setConfig(new SolderManager.Config() {
            public int getCorePoolSize() { return 1; }
            public int getMaxRetryCount() { return 0; }
            public boolean isUpdateEnabled() { return updateEnabled; }
            public void onDownloaded(String url, File file) {
                downloaded[0] = file;
                try (InputStream in = new URL(url).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            public void onFailed(String url, Throwable th) { }
        });
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    @Test
    public void downloadedPluginIsInstalledLoadedAndFoundAgain() throws Exception {
        File source = new File(context.getFilesDir(), "plugin.apk");
        Files.write(source.toPath(), "plugin-bytes".getBytes("UTF-8"));
        File[] downloaded = new File[1];
        setConfig(false, downloaded);

        Result result = load(source, HashUtils.getFileHash(source.getPath()));

        assertNull(result.error);
        assertTrue(result.plugin.isLoaded());
        assertEquals("com.demo.plugin", result.plugin.getId());
        assertEquals("plugin-bytes", read(result.plugin.alias));
        assertTrue(downloaded[0] != null && !downloaded[0].exists());
        assertSame(result.plugin, SolderManager.getInstance().findPlugin(context, "com.demo.plugin"));
    }

    @Test
    public void pluginWhoseDigestDiffersIsRefused() throws Exception {
        File source = new File(context.getFilesDir(), "plugin.apk");
        Files.write(source.toPath(), "tampered".getBytes("UTF-8"));
        setConfig(false, new File[1]);

        Result result = load(source, "0123456789abcdef0123456789abcdef");

        assertNull(result.plugin);
        assertEquals(3003, result.error.getCode());
        assertNull(SolderManager.getInstance().findPlugin(context, "com.demo.plugin"));
    }

    @Test
    public void cachedFileWhoseDigestMatchesIsInstalledWithoutFetching() throws Exception {
        String url = new File(context.getFilesDir(), "gone.apk").toURI().toString();
        File cached = new File(context.getCacheDir(), HashUtils.hash(url) + ".tmp");
        Files.write(cached.toPath(), "cached-bytes".getBytes("UTF-8"));
        File[] downloaded = new File[1];
        setConfig(true, downloaded);

        Result result = load(new PluginInfo(), url, HashUtils.getFileHash(cached.getPath()));

        assertNull(result.error);
        assertNull(downloaded[0]);
        assertEquals("cached-bytes", read(result.plugin.alias));
    }

    @Test
    public void builtInPluginIsCopiedFromTheAppsAssets() throws Exception {
        PluginConfig config = new PluginConfig();
        config.builtIn = true;

        Result result = load(config, "hb_idle.json", null);

        assertNull(result.error);
        try (InputStream asset = context.getAssets().open("hb_idle.json")) {
            assertEquals(new String(ByteStreams.toByteArray(asset), "UTF-8"), read(result.plugin.alias));
        }
    }
}
