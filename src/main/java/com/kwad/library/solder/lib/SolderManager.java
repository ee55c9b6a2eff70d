/*
 * Lazily builds one plugin engine (a PluginTaskManager combining a loader, storage, installer,
 * config and reporter) and shares it through a single process-wide instance. A static Config
 * passed to setConfig before the first init sets the retry count, the update flag and the executor
 * core size. Without a Config, the defaults are 1 retry, updates off and core size 0. The load,
 * preload and findPlugin methods run init themselves when a context is given, so no separate setup
 * call is needed. Failed loads are retried on the UI thread through a listener wrapper until the
 * task's retry limit is used up.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.ext.PluginReporter;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.core.TextDecoder;
import app.logging.facade.LogManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SolderManager {

    @Nullable
    private static Config config;
    /**
     * Keys are thread names recorded by the executor's thread factory and read by containsThread.
     * The map is concurrent because worker threads are created from whichever thread submits work.
     */
    private static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);
    /**
     * Volatile and set only after engine is assigned, so a thread that sees true also sees a built
     * engine.
     */
    private volatile boolean mHasInit = false;
    private PluginTaskManager engine;
    private static volatile SolderManager instance = null;

    private static ExecutorService createExecutor(final int i) {
        // With an unbounded LinkedBlockingQueue the pool never grows past the core size. The
        // maximum of 3 still caps it: a core size above 3 makes this constructor throw
        // IllegalArgumentException. A core size of 0 still runs tasks, because the executor starts
        // a worker when none exists.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i,
                3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);

                    @Override
                    public final Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable);
                        try {
                            String name = thread.getName();
                            // The key stored in threadNames is the name read before this rename.
                            thread.setName(name + TextDecoder.decode(new byte[]{}, 228));
                            SolderManager.getThreadNames().put(name, 1);
                        } catch (Throwable th) {
                            // Errors while renaming are logged and swallowed, so the factory still
                            // returns a usable thread.
                            SolderLog.e(StringDecoder.decodeString(new byte[]{}, 31),
                                    LogManager.getStackTraceString(th));
                        }
                        return thread;
                    }
                }
        );
        return threadPoolExecutor;
    }

    private SolderManager() {
    }

    public static SolderManager getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built instance.
        if (SolderManager.instance == null) {
            synchronized (SolderManager.class) {
                if (SolderManager.instance == null) {
                    SolderManager.instance = new SolderManager();
                }
            }
        }
        return SolderManager.instance;
    }

    public final void preload(Context context, final String str) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        // getSettings throws unless init has already run, which with a null context means an
        // earlier call must have done it.
        if (getSettings() != null && getSettings().getExecutor() != null) {
            // The deletion runs on the engine's executor, off the caller's thread, and any error
            // is swallowed.
            getSettings().getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SolderManager.getEngine(SolderManager.this).getDownloader().deleteFileByName(str);
                    } catch (Throwable th) {
                        LogManager.getStackTraceString(th);
                    }
                }
            });
        }
    }

    @Nullable
    public final Plugin2 findPlugin(Context context, String str) {
        // The lookup skips init when the manager is already initialized or when there is no
        // context to init with. Before init, engine is null and the result is null.
        if (this.mHasInit || context == null) {
            PluginTaskManager pluginTaskManager = this.engine;
            if (pluginTaskManager != null) {
                return pluginTaskManager.getLoader().getLoadedPlugin(str);
            }
            return null;
        }
        init(context);
        PluginTaskManager pluginTaskManager2 = this.engine;
        if (pluginTaskManager2 != null) {
            return pluginTaskManager2.getLoader().getLoadedPlugin(str);
        }
        return null;
    }

    public final PluginConfig getSettings() {
        // Throws a RuntimeException until init has run, so callers such as the Plugin2 constructor
        // need an initialized manager.
        if (this.mHasInit) {
            return this.engine.getExecutor();
        }
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 158));
    }

    public final <P extends Plugin2, R extends PluginTask<P>> void load(Context context, @NonNull final R r, PluginListener<P, R> listener) {
        init(context);
        // Copies the configured retry count onto the task; setMaxRetries ignores values of 0 or
        // less.
        r.setMaxRetries(this.engine.getExecutor().getRetryCount());
        r.setListener(new ListenerProxy<P, R>(listener, new PluginListener.DefaultListener<>()) {
            @Override
            public final void onFail(final R r, PluginError pluginError) {
                super.onFail(r, pluginError);
                SolderLog.e(StringDecoder.decodeString(new byte[]{}, 128), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 30)).append(pluginError.getCode()).append(StringDecoder.decodeString(new byte[]{}, 38)).append(pluginError.getMessage()).toString());
                // The failed task is cancelled in the engine first, so any retry begins with a
                // fresh startTask call.
                SolderManager.getEngine(SolderManager.this).cancelTask(r);
                // The retry check runs on the UI thread after a delay. An UpdateError waits one
                // second; any other error is retried as soon as the UI thread gets to it.
                ExceptionUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        // canRetry also resets the state and counts the attempt. With a retry
                        // count of 1, the first failure retries (1 <= 1) and the second stops (2 >
                        // 1).
                        if (r.canRetry()) {
                            SolderManager.getEngine(SolderManager.this).startTask(r, 16);
                        }
                    }
                }, r.getError() instanceof PluginError.UpdateError ? 1000L : 0L);
            }
        });
        this.engine.startTask(r, 16);
    }

    /**
     * Synchronized so that concurrent first calls build only one engine; every later call returns
     * at once.
     */
    private synchronized void init(Context context) {
        if (this.mHasInit) {
            return;
        }
        // Config is read only here, so calling setConfig after init does not change the built
        // engine.
        PluginConfig pluginConfig = new PluginConfig.Builder().setPluginDir(TextDecoder.decode(new byte[]{99, 120, 120, 54, 71, 51, 89, 54, 10}, 200)).setRetryCount(config != null ? config.getMaxRetryCount() : 1).setDebug(false).setUpdateEnabled(config != null && config.isUpdateEnabled()).setExecutor(createExecutor(config != null ? config.getCorePoolSize() : 0)).setThreadCount(config != null ? config.getCorePoolSize() : 0).build();
        PluginLoader pluginLoader = new PluginLoader(context);
        PluginStorage pluginStorage = new PluginStorage(context, pluginConfig);
        Installer pluginInstaller = new f(context);
        pluginInstaller.setCallback(new Installer.Callback() {
            @Override
            public final void dispatchFile(PluginTask pluginTask, File file) throws PluginError.UpdateError {
                // Without a Config, the downloaded file is accepted with no further check.
                if (SolderManager.getConfig() == null) {
                    return;
                }
                try {
                    SolderManager.getConfig().onDownloaded(pluginTask.getDownloadUrl(), file);
                } catch (Throwable th) {
                    // A throwing onDownloaded is reported back through onFailed and rethrown as an
                    // UpdateError to the caller of dispatchFile.
                    SolderManager.getConfig().onFailed(pluginTask.getDownloadUrl(), th);
                    throw new PluginError.UpdateError(th.getMessage(), 2010);
                }
            }
        });
        this.engine = new PluginTaskManager(pluginLoader, pluginInstaller, pluginStorage, pluginConfig, new PluginReporter());
        this.mHasInit = true;
    }

    /**
     * Static accessor used by the anonymous inner classes above to reach the engine field.
     */
    public static PluginTaskManager getEngine(SolderManager solderManager) {
        return solderManager.engine;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config builder) {
        config = builder;
    }

    public static boolean containsThread(String str) {
        // Returns false on any lookup error.
        try {
            if (threadNames != null) {
                return threadNames.containsKey(str);
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Supplied by the host through setConfig; getCorePoolSize must return at most 3 for the
     * executor to be built.
     */
    public interface Config {
        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isUpdateEnabled();

        void onDownloaded(String str, File file);

        void onFailed(String str, Throwable th);
    }

}
