/*
 * Loads a plugin into memory for a PluginTask and reports each stage to the listener reached
 * through the task's storage. loadPlugin first handles cancellation and an already loaded plugin.
 * It then picks the cached item matching the task version and deletes the other versions. With no
 * cached item it applies the wifi rule and hands the task to the installer. If the task then holds
 * state 2, 3 or 4, installPlugin builds the plugin, loads it from a verified cached path or a
 * freshly installed one, and records it in pluginCache. pluginCache is keyed by package name and
 * is the state shared by every call.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.model.LoadConfig;
import com.kwad.library.solder.lib.model.PluginItem;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginManager;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PrefsReader;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件加载类
 * 该类对 Loader 的基础实现
 */
public final class PluginLoader implements Loader {
    /**
     * The application context, not the caller's, is kept; it is passed to Plugin2.load and to the
     * wifi check.
     */
    private final Context mContext;
    /**
     * Written only by cachePlugin, which admits only plugins that report loaded; read by
     * getLoadedPlugin and by the fast path in loadPlugin.
     */
    private final ConcurrentHashMap<String, Plugin2> pluginCache = new ConcurrentHashMap<>();

    public PluginLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Each notify helper sets the task state before calling the listener, so a listener reading
     * getState sees the new value; the task's storage must already be set, which runTask and
     * submitTask do.
     */
    private static void notifyCanceled(PluginTask task) {
        new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 178)).append(task.getState());
        task.setState(0);
        task.getStorage().getListener().onCanceled(task);
    }

    /**
     * The only helper that leaves the state unchanged.
     */
    private static void notifyDownloading(PluginTask task) {
        new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 167)).append(task.getState());
        task.getStorage().getListener().onDownloading(task);
    }

    /**
     * The error is stored on the task as well as passed to onFailed, and the state becomes 6.
     */
    private static void notifyFailed(PluginTask task, PluginError error) {
        new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 205)).append(task.getState());
        task.setState(6);
        task.setError(error);
        task.getStorage().getListener().onFailed(task, error);
    }

    private static void notifyInstalled(PluginTask task) {
        new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 33)).append(task.getState());
        task.setState(8);
        task.getStorage().getListener().onInstalled(task);
    }

    private static void notifyLoaded(PluginTask task, Plugin2 plugin) {
        new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 222)).append(task.getState());
        task.setState(5);
        task.getStorage().getListener().onLoaded(task, plugin);
    }

    private static void notifyPreparing(PluginTask task) {
        new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 120)).append(task.getState());
        task.setState(7);
        task.getStorage().getListener().onPreparing(task);
    }

    /**
     * 直接安装（加载）任务绑定的插件到内存
     *
     * @return 已加载到内存的插件
     * @throws PluginError.InstallError 安装阶段发生错误
     * @throws PluginError.LoadError    安装完成，加载阶段发生错误
     */
    private Plugin2 installPlugin(PluginTask task) throws PluginError.InstallError, PluginError.LoadError {
        Plugin2 plugin;

        notifyPreparing(task);
        //通过任务对象创建本地插件描述对象，这个对象针对的是之前已经下载好的本地插件
        plugin = task.createPlugin(task.getUrlOrFallback())
            .setSource(task.getConfig());

        // The plugin name doubles as the source file path; it is checked for existence here and
        // may be deleted after a fresh install.
        String alias = plugin.getName();
        File checkFile = new File(alias);
        new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 95))
            .append(task.getPackageName())
            .append(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 77))
            .append(alias);

        PluginManager host = task.getStorage();

        // 文件不存在则抛出加载错误
        if (!checkFile.exists()) {
            // The file check comes before the in-memory lookup, so a missing source fails with
            // 3001 even when the same package is already loaded.
            throw new PluginError.LoadError(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 129), 3001);
        }
        final String packageName = task.getPackageName();
        final String version = task.getVersion();
        //获取已存在(到内存)的 plugin，意为已经加载到内存
        Plugin2 exists = getLoadedPlugin(packageName);
        // A plugin already loaded under this package wins; the newly created object is dropped,
        // but onInstalled still fires.
        if (exists != null) {
            new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 121))
                .append(version);
            notifyInstalled(task);
            return exists;
        }
        //为内存中的插件设置Id和版本
        plugin.setPluginId(packageName);
        plugin.setVersion(version);
        //本地已缓存该版本且路径有效时，直接使用缓存路径
        if (host.getDownloader().verifyPlugin(packageName, version, task.getSourceKey())) {
            String path = host.getDownloader().getPluginPath(packageName, version);
            if (PrefsReader.isValidPath(path)) {
                new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 76))
                    .append(packageName);
                plugin.setAlias(path);
                //通过插件本地路径加载插件到内存
                plugin.load(mContext, path);
                // cachePlugin ignores the plugin if load left it unloaded, so the next request
                // tries again.
                cachePlugin(packageName, plugin);
                notifyInstalled(task);
                return plugin;
            }
        }

        new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 246)).append(packageName);
        // The downloader returns the path to load from, and the alias is moved there from the
        // source file.
        String pathToLoad = host.getDownloader().install(plugin);
        plugin.setAlias(pathToLoad);
        plugin.load(mContext, pathToLoad);

        cachePlugin(packageName, plugin);

        // The source file is deleted only after a fresh install and only when its name ends with
        // the executor's suffix; the cached-path branch returns before this point, so its source
        // stays.
        if (alias.endsWith(host.getExecutor().getSuffix())) {
            PrefsReader.delete(alias);
        }

        notifyInstalled(task);

        return plugin;
    }

    /**
     * A plugin that failed to load is never cached.
     */
    private synchronized void cachePlugin(String packageName, Plugin2 plugin) {
        // cache loaded plugin information
        if (plugin != null && plugin.isLoaded()) {
            pluginCache.put(packageName, plugin);
        }
    }

    @Override
    public final synchronized Plugin2 getLoadedPlugin(String pluginId) {
        final Plugin2 loadedPlugin = pluginCache.get(pluginId);
        // An entry whose plugin no longer reports loaded is hidden from callers but stays in the
        // map.
        if (loadedPlugin != null && !loadedPlugin.isLoaded()) {
            // avoid invalid plugin reference
            return null;
        }
        return loadedPlugin;
    }

    @Override
    public final void loadPlugin(@NonNull PluginTask task) {
        new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 230)).append(task.getPackageName());
        task.appendLog(fRco.IiILlLi1liL(new byte[]{}, 167));
        notifyDownloading(task);
        //首先判断是否取消了插件任务
        if (task.isCanceled()) {
            notifyCanceled(task);
            return;
        }
        //判断当前插件是否已加载到内存，如果是，那么直接回调包含插件信息的 onLoaded 回调
        Plugin2 plugin;
        // Reads the map directly; the isLoaded check gives the same result as getLoadedPlugin.
        plugin = pluginCache.get(task.getPackageName());
        if (plugin != null && plugin.isLoaded()) {
            task.setPlugin(plugin);
            new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 215)).append(task.getPackageName()).append(fRco.IiILlLi1liL(new byte[]{}, 1)).append(plugin.getName
                ());
            notifyLoaded(task, plugin);
            return;
        }

        LoadConfig config = task.getConfig();
        if (config == null) {
            notifyFailed(task, new PluginError.LoadError(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 105), 2006));
            return;
        }
        //获取当前要安装的插件列表入参
        List<PluginItem> items = task.getItems();
        PluginItem localItem = null;
        // The item whose version equals the task version is kept (with duplicates, the last one);
        // every other version's stored copy is deleted.
        if (items != null && !items.isEmpty()) {
            for (PluginItem item : items) {
                //如果要下载的插件是本地缓存插件
                if (task.getVersion().equals(item.version)) {
                    localItem = item;
                } else { //删除不需要的
                    task.getStorage().getDownloader().deletePlugin(task.getPackageName(), item.version);
                }
            }
        }
        if (localItem == null) {
            // 当前插件未下载（无缓冲），检查是否是wifi网络环境
            if (!NetworkUtils.isWifiConnected(mContext) && (config.wifiRequired || config.retryOnWifi && task
                .getRetryCount() > 0)) {
                // 需要下载数据，但当前不是wifi网络
                notifyFailed(task, new PluginError.NotWifiDownloadError(fRco.IiILlLi1liL(new byte[]{}, 236), 2007));
                return;
            }
            try {
                // 交给安装器处理
                if (!task.getStorage().getInstaller().install(task)) {
                    return;
                }
            } catch (Throwable tr) {
                notifyFailed(task, new PluginError.UpdateError(tr, 2006));
                return;
            }
        } else { //再 Loader层就不负责下载了，而是 installer
            //插件已经缓存
            String path = task.getStorage().getDownloader().getPluginPath(localItem.packageName, localItem.version);
            new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 163)).append
                (path);
            task.setUrl(path);
            task.setFallbackUrl(path);
            task.setState(2);
            task.setVersion(localItem.version);
        }

        // Only states 2, 3 or 4 lead to the in-memory install; any other state left by the
        // installer fails with InstallError 2002.
        if (task.getState() == 2 || task.getState() == 3 || task.getState() == 4) {
            final String source = task.getUrlOrFallback();

            new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 158)).append(task.getPackageName())
                .append(fRco.IiILlLi1liL(new byte[]{}, 199)).append(source);

            if (TextUtils.isEmpty(source)) {
                notifyFailed(task, new PluginError.LoadError(fRco.IiILlLi1liL(new byte[]{}, 111), 2009));
                return;
            }

            // A second cancellation check, made after the installer step and just before loading
            // into memory.
            if (task.isCanceled()) {
                notifyCanceled(task);
                return;
            }
            //如果之前已经下载了的，那么会使用已经下载的
            try {
                Plugin2 plugin2 = installPlugin(task);
                task.setPlugin(plugin2);
                new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 89)).append(task.getPackageName()).append(fRco.IiILlLi1liL(new byte[]{}, 205)).append
                    (source);
                notifyLoaded(task, plugin2);
            } catch (PluginError.LoadError | PluginError.InstallError e) {
                notifyFailed(task, e);
                return;
            } catch (Throwable tr) {
                SolderLog.e(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 185), new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 114)).append(source).toString(), tr);
                notifyFailed(task, new PluginError.InstallError(new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 32)).append(tr.getMessage()).toString(), 4004));
                return;
            }
        } else {
            notifyFailed(task, new PluginError.InstallError(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 113), 2002));
        }
    }
}
