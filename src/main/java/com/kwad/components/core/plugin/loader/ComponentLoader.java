/*
 * Loads an offline component, either from the host's own class loader or as a downloaded plugin
 * through Solder, then hands a new instance of it to the subclass. init records a start time and,
 * if the subclass is enabled, starts loading; otherwise it asks Solder to disable the plugin
 * package. The Solder listener callbacks share the message field, which is attached to most
 * reports, and every report carries getDuration measured from that start time. The subclass
 * supplies the plugin coordinates, report key, log tag and component class name through abstract
 * getters.
 */
package com.kwad.components.core.plugin.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.eventlog.ExtraEventLogger;
import com.kwad.components.core.eventlog.StatEventLogger;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringCipher;

import app.codec.strings.decoder.StringDecoder;

public abstract class ComponentLoader<T extends IOfflineCompo<?>> {
    /**
     * Status text attached to reports; it starts empty, is set in onLoadStart from
     * task.isAllowUpdate and is overwritten in onCompleted.
     */
    private String message;
    /**
     * Set only in init when the loader is enabled; getDuration subtracts it.
     */
    private long startTime;

    public ComponentLoader() {
        this.message = "";
    }

    /**
     * Fills the config from the subclass getters and passes the host URL through
     * IdcManager.resolveUrl; the extra is attached only when pluginExtraEnabled is set.
     */
    private PluginConfig buildPluginParams() {
        PluginConfig config = new PluginConfig();
        config.packageName = getPluginPackage();
        config.enable = true;
        config.builtIn = false;
        config.downloadUrl = IdcManager.getInstance().resolveUrl(getHostUrl());
        config.version = getPluginVersion();
        config.pluginName = getPluginName();
        if (ComponentsConfig.pluginExtraEnabled) {
            config.extra = getPluginExtra();
            config.extraEnabled = true;
        }
        // Any one empty field among name, package, version and URL triggers a 6001 report, but the
        // config is still returned and loading still proceeds; the extra is not checked.
        if (TextUtils.isEmpty(getPluginName()) || TextUtils.isEmpty(getPluginPackage()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getHostUrl())) {
            StatEventLogger.reportDetailedEvent(getReportKey(), getDuration(), 6001, StringDecoder.decode(new byte[]{}, 214), this.message);
        }
        return config;
    }

    private void loadPlugin(final Context context) {
        // Built-in mode skips Solder and instantiates from this class's own loader, always passing
        // updated as false.
        if (ComponentsConfig.builtInComponents) {
            Log2.debug(getTag(), StringCipher.decode(new byte[]{}, 112));
            loadComponent(context, false, getClass().getClassLoader());
            return;
        }
        PluginConfig config = buildPluginParams();
        Log2.debug(getTag(), StringCipher.decode(new byte[]{}, 170) + config);
        Solder.load(context, config, new PluginListener.Adapter() {
            // Written in onLoadStart and read in onLoadEnd to time the plugin load; if onLoadEnd
            // arrives without onLoadStart it stays 0 and the reported time is the full
            // elapsedRealtime.
            public long loadStart;

            @Override
            public void onStart(PluginTask task) {
                super.onStart(task);
                Log2.debug(ComponentLoader.this.getTag(), StringCipher.decode(new byte[]{}, 6));
                StatEventLogger.reportTagEvent(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), ComponentLoader.this.message);
            }

            @Override
            public void onPrepared(PluginTask task) {
                super.onPrepared(task);
                Log2.debug(ComponentLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 73));
                StatEventLogger.reportLabelEvent(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), ComponentLoader.this.message);
            }

            @Override
            public void onCompleted(PluginTask task) {
                super.onCompleted(task);
                Log2.debug(ComponentLoader.this.getTag(), StringCipher.decode(new byte[]{}, 87));
                // The updated flag computed in onSuccess depends on whichever callback last wrote
                // message, so this assignment and the one in onLoadStart both affect it.
                ComponentLoader.this.message = StringDecoder.decode(new byte[]{}, 61);
                StatEventLogger.reportNamedEvent(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), task.getStorage().getSettings().getVersion());
            }

            @Override
            public void onSuccess(PluginTask task, PluginLoader loader) {
                super.onSuccess(task, loader);
                Log2.debug(ComponentLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 34));
                StatEventLogger.reportLabelEvent(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), ComponentLoader.this.message);
                // The component is flagged as updated unless the recorded state matches the given value
                ComponentLoader.this.loadComponent(context, !StringCipher.decode(new byte[]{}, 50).equals(ComponentLoader.this.message), loader.getPluginClassLoader());
            }

            @Override
            public void onError(PluginTask task, PluginError pluginError) {
                super.onError(task, pluginError);
                // The extra flagged event is sent only when the task state equals 1; the detailed
                // report below goes out for every error.
                if (task.getState() == 1) {
                    ExtraEventLogger.reportExtraWithFlag(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), pluginError.getCode(), ComponentLoader.this.message, pluginError.getMessage());
                }
                StatEventLogger.reportDetailedEvent(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), pluginError.getCode(), StringDecoder.decode(new byte[]{}, 156) + pluginError.getMessage(), ComponentLoader.this.message);
                Log2.debug(ComponentLoader.this.getTag(), StringCipher.decode(new byte[]{}, 54) + pluginError);
            }

            @Override
            public void onLoadEnd(PluginTask task) {
                super.onLoadEnd(task);
                Log2.debug(ComponentLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 28));
                // Reports the plugin load time since onLoadStart alongside the overall duration
                // since init.
                ExtraEventLogger.reportExtraTimed(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), SystemClock.elapsedRealtime() - this.loadStart, ComponentLoader.this.message);
            }

            @Override
            public void onLoadStart(PluginTask task) {
                super.onLoadStart(task);
                this.loadStart = SystemClock.elapsedRealtime();
                ComponentLoader.this.message = task.isAllowUpdate() ? StringDecoder.decode(new byte[]{}, 237) : StringDecoder.decode(new byte[]{}, 9);
                Log2.debug(ComponentLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 225));
                ExtraEventLogger.reportExtraText(ComponentLoader.this.getReportKey(), ComponentLoader.this.getDuration(), ComponentLoader.this.message);
            }
        });
    }

    /**
     * Called at the start of every loadComponent, in both the built-in and plugin paths.
     */
    private void reportLoadStart() {
        Log2.debug(getTag(), StringDecoder.decode(new byte[]{}, 141) + getDuration());
        StatEventLogger.reportFlagEvent(getReportKey(), getDuration());
    }

    /**
     * Reports with the fixed code 5001 and appends the caller's code to the text.
     */
    public final void reportFailure(int code) {
        Log2.debug(getTag(), StringCipher.decode(new byte[]{}, 158) + getDuration());
        StatEventLogger.reportDetailedEvent(getReportKey(), getDuration(), 5001, StringDecoder.decode(new byte[]{}, 102) + code, this.message);
    }

    public final void reportLoadedVersion() {
        Log2.debug(getTag(), StringCipher.decode(new byte[]{}, 15) + getDuration());
        // Reads the version from SolderManager's global settings, not from a particular task.
        StatEventLogger.reportNamedEvent(getReportKey(), getDuration(), SolderManager.getInstance().getSettings().getVersion());
    }

    /**
     * The outer try sends any throwable to ServiceProvider.reportSdkCaughtException, so init never
     * throws to its caller.
     */
    public final void init(Context context) {
        try {
            if (isEnabled()) {
                // Taken before the first report so that every later duration counts from here; for
                // example, init at 10,000 ms and onSuccess at 10,450 ms report 450.
                this.startTime = SystemClock.elapsedRealtime();
                StatEventLogger.reportSimpleEvent(getReportKey(), getDuration());
                Log2.debug(getTag(), StringCipher.decode(new byte[]{}, 80));
                loadPlugin(context);
                return;
            }
            // A failure to disable the plugin is swallowed without any report.
            try {
                Log2.debug(getTag(), StringCipher.decode(new byte[]{}, 108));
                Solder.disablePlugin(context, getPluginPackage());
            } catch (Throwable ignored) {
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Needs a public no-argument constructor on the named class; the cast is checked against
     * IOfflineCompo, the erasure of T.
     */
    private void loadComponent(Context context, boolean updated, ClassLoader classLoader) {
        reportLoadStart();
        String compoClassName = getCompoClassName();
        try {
            T component = (T) classLoader.loadClass(compoClassName).newInstance();
            Log2.debug(getTag(), StringDecoder.decode(new byte[]{}, 69) + component.getClass().getName() + StringCipher.decode(new byte[]{}, 252) + updated + StringCipher.decode(new byte[]{}, 140) + classLoader);
            // onComponentLoaded runs inside the try, so an exception it throws is also reported as
            // 4005 below.
            onComponentLoaded(context, updated, component);
        } catch (Throwable e) {
            // A missing class, a failing constructor, a failed cast or a subclass exception is
            // reported with 4005 and logged, never rethrown.
            StatEventLogger.reportDetailedEvent(getReportKey(), getDuration(), 4005, StringCipher.decode(new byte[]{}, 94), this.message);
            Log2.error(getTag(), StringDecoder.decode(new byte[]{}, 176) + compoClassName, e);
        }
    }

    /**
     * Resolved through the class loader chosen by loadPlugin, either this class's own or the
     * plugin's.
     */
    public abstract String getCompoClassName();

    public abstract String getHostUrl();

    public abstract String getPluginExtra();

    public abstract String getPluginName();

    public abstract String getPluginPackage();

    public abstract String getPluginVersion();

    public abstract String getReportKey();

    public abstract String getTag();

    /**
     * Decides in init whether to load the plugin or disable it.
     */
    public abstract boolean isEnabled();

    /**
     * Receives the new instance; updated is false in built-in mode and comes from message in the
     * plugin path.
     */
    public abstract void onComponentLoaded(Context context, boolean updated, T component);

    /**
     * Milliseconds since init; before init, startTime is 0, so the result is the time since boot.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }
}
