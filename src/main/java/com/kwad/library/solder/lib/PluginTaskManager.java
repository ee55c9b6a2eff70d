/*
 * Runs at most one tracked plugin task per package name on the executor service from PluginConfig.
 * startTask turns an int into an action (1 installs, anything else loads). submitTask cancels any
 * earlier handle for the same package, binds the task to this manager, submits runTask, and
 * records the new handle. The getters expose the collaborators that PluginLoader reaches through
 * task.getStorage(). Reads and writes of taskMap go through the synchronized getTask and putTask.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.PluginInstaller;
import com.kwad.library.solder.lib.plugin.PluginManager;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.mv.bl.fRco;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A plugin perform manager perform a single load or install task.
 *
 */
public final class PluginTaskManager implements PluginManager {
    private final Loader loader;
    private final Installer installer;
    private final PluginInstaller downloader;
    private final PluginConfig executor;
    private final PluginListener listener;
    /**
     * Created lazily by ensureMap; cancelTask maps a package to null instead of removing it.
     */
    private Map<String, TaskHandle> taskMap;

    public PluginTaskManager(
            Loader loader, Installer installer, PluginInstaller downloader,
            PluginConfig executor, PluginListener listener
    ) {
        this.loader = loader;
        this.installer = installer;
        this.downloader = downloader;
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Swaps null or the shared immutable Collections.emptyMap for a new HashMap, so later puts
     * never hit the immutable singleton.
     */
    private static Map<String, TaskHandle> ensureMap(Map<String, TaskHandle> map) {
        if (map == null || map == Collections.<String, TaskHandle>emptyMap()) {
            map = new HashMap<>();
        }
        return map;
    }

    private TaskHandle submitTask(@NonNull final PluginTask task, @NonNull final TaskAction action) {
        // Cancelling the earlier handle first means its task sees isCanceled before the
        // replacement handle is stored.
        TaskHandle handle = getTask(task.getPackageName());
        if (handle != null) {
            handle.cancel();
        }
        // The storage is set before submission so the worker thread already finds this manager on
        // the task.
        task.setStorage(this);
        Future<PluginTask> future = executor.getExecutorService().submit(new Callable<PluginTask>() {
            @Override
            public PluginTask call() {
                return runTask(task, action);
            }
        });
        handle = new TaskHandle(task, future);

        putTask(task.getPackageName(), handle);

        return handle;
    }

    @Nullable
    private synchronized TaskHandle getTask(String packageName) {
        taskMap = ensureMap(taskMap);
        // A null package name yields null rather than a lookup.
        return packageName != null ? taskMap.get(packageName) : null;
    }

    /**
     * Public, so a task can also run on the calling thread; an existing storage is kept, and the
     * same task object is returned as the future's result.
     */
    public final PluginTask runTask(@NonNull final PluginTask task, @NonNull final TaskAction action) {
        if (task.getStorage() == null) {
            //设置 PluginManager
            task.setStorage(this);
        }
        new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 242))
                .append(task.getPackageName()).append(fRco.IiILlLi1liL(new byte[]{}, 114)).append(task.getLog());
        //执行任务
        action.execute(task);
        return task;
    }

    public final void cancelTask(@NonNull PluginTask task) {
        TaskHandle handle = getTask(task.getPackageName());
        if (handle != null) {
            handle.cancel();
        }

        // Leaves a null entry, so getTask returns null for this package until a new task is
        // submitted.
        putTask(task.getPackageName(), null);
    }

    @Override
    public final PluginConfig getExecutor() {
        return executor;
    }

    @Override
    public final Loader getLoader() {
        return loader;
    }

    @Override
    public final Installer getInstaller() {
        return installer;
    }

    @Override
    public final PluginInstaller getDownloader() {
        return downloader;
    }

    @Override
    public final PluginListener getListener() {
        return listener;
    }

    public final TaskHandle startTask(@NonNull PluginTask task, @NonNull int taskAction) {
        return submitTask(task, TaskAction.create(this, taskAction));
    }

    private synchronized void putTask(String packageName, TaskHandle taskHandle) {
        taskMap = ensureMap(taskMap);
        // A task with a null package name is still submitted and its handle returned, but it is
        // not tracked, so it cannot be cancelled by package.
        if (packageName != null) {
            taskMap.put(packageName, taskHandle);
        }
    }

    /**
     * Pairs a task with its future so one cancel reaches both.
     */
    public static final class TaskHandle {
        private final PluginTask request;
        private final Future<PluginTask> future;

        public TaskHandle(PluginTask request, Future<PluginTask> future) {
            this.request = request;
            this.future = future;
        }

        /**
         * request.cancel feeds the isCanceled checks in PluginLoader; future.cancel(true) may
         * interrupt a running worker and has no effect once the task has finished.
         */
        public final void cancel() {
            request.cancel();
            future.cancel(true);
        }
    }

    public static abstract class TaskAction {
        /**
         * The manager whose installer or loader the action calls.
         */
        public final PluginManager host;

        public TaskAction(PluginManager host) {
            this.host = host;
        }

        public static TaskAction create(PluginManager manager, int action) {
            // 1 installs, anything else loads
            return action != 1 ? new LoadAction(manager) : new InstallAction(manager);
        }

        public abstract void execute(PluginTask task);

        public static final class InstallAction extends TaskAction {
            public InstallAction(PluginManager manager) {
                super(manager);
            }

            @Override
            public final void execute(PluginTask task) {
                // The installer's boolean result is ignored here; nothing after it runs the
                // loader.
                host.getInstaller().install(task);
            }
        }

        public static final class LoadAction extends TaskAction {
            public LoadAction(PluginManager manager) {
                super(manager);
            }

            @Override
            public final void execute(PluginTask task) {
                //插件加载器执行
                host.getLoader().loadPlugin(task);
            }
        }
    }

}
