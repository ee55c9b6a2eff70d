/*
 * Loads and starts one optional component through the inherited loader, then publishes it. The
 * inherited init(context) eventually calls onComponentLoaded, which hands the component to
 * loadCompo. loadCompo starts it with a TkInitCallBack that holds the start timings. On success
 * the callback registers a TkComponentImpl wrapper, sets the shared initialized flag, tells every
 * listener with timing values, reports load metrics and submits a LoadReportTask. On error it only
 * forwards the code to reportFailure. The static initTime and the initialized flag are the state
 * shared between these steps.
 */
package com.kwad.components.offline.loader;

import android.content.Context;
import android.os.SystemClock;

import app.codec.strings.StringDecoder;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.tk.TkComponent;
import com.kwad.components.core.plugin.api.tk.TkLoadListener;
import com.kwad.components.core.plugin.loader.ComponentLoader;
import com.kwad.components.core.plugin.loader.OfflineCompoInitializer;
import com.kwad.components.core.request.TaskExecutor;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.SdkInitializer;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.BytesDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflineLoader extends ComponentLoader {
    /**
     * Set only by initOffline; if that never runs it stays 0, and offlineLoadTime then equals the
     * whole elapsed time since boot.
     */
    private static long initTime;
    private final List<TkLoadListener> listeners;
    /**
     * Becomes true only after a successful init and is never reset here, so late listeners can
     * tell that loading already finished.
     */
    private final AtomicBoolean initialized;

    class TkInitCallBack implements InitCallBack {

        /**
         * Taken just before compo.init, so durations computed in onSuccess cover only the
         * component's own init.
         */
        final long soLoadStart;

        final boolean isOffline;

        final ITkOfflineCompo compo;

        /**
         * Time from initOffline up to the start of compo.init, e.g. initTime 500 and start 800
         * give 300 ms.
         */
        final long offlineLoadTime;

        final Context context;

        TkInitCallBack(long soLoadStart, boolean isOffline, ITkOfflineCompo compo, long offlineLoadTime, Context context) {
            this.soLoadStart = soLoadStart;
            this.isOffline = isOffline;
            this.compo = compo;
            this.offlineLoadTime = offlineLoadTime;
            this.context = context;
        }

        @Override
        public final void onError(int i) {
            // Nothing is registered or flagged, so listeners added later are never told of a load.
            OfflineLoader.this.reportFailure(i);
        }

        @Override
        public final void onSuccess(boolean localSo) {
            try {
                TkComponentImpl b2 = new TkComponentImpl(this.compo);
                // Registered before the flag and the notification, so any listener told of the
                // load can already find TkComponent in the registry.
                ComponentRegistry.register(TkComponent.class, b2);
                OfflineLoader.this.initialized.set(true);
                // Both flags map true to 2 and false to 1, e.g. a local so with a non-offline
                // component gives soSource 2 and offlineSource 1.
                int soSource = localSo ? 2 : 1;
                int offlineSource = this.isOffline ? 2 : 1;
                OfflineLoader.this.notifyListeners(soSource, offlineSource, SystemClock.elapsedRealtime() - this.soLoadStart, this.offlineLoadTime);
                // Durations are read again here, so they can be a few milliseconds larger than
                // those given to listeners.
                TkLoggerReporter.get().reportTKSOLoad(BytesDecoder.decode(new byte[]{}, 238), new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(this.offlineLoadTime).setSoLoadTime(SystemClock.elapsedRealtime() - this.soLoadStart).setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitializer.getInstance().getInitStartTime()).setThreadPoolCoreSize(SolderManager.getInstance().getSettings().getThreadPoolCoreSize()).setOfflineSource(offlineSource).setSoSource(soSource).toJson());
                OfflineLoader.this.reportLoadedVersion();
                TaskExecutor.submit(new LoadReportTask(this, b2));
            } catch (Throwable th) {
                // A throw after the flag is set skips the later reports and the task, but the
                // component stays registered and flagged.
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    public static final class SingletonHolder {
        /**
         * Built when the holder class is first used, and JVM class initialization creates it only
         * once, even across threads.
         */
        private static final OfflineLoader INSTANCE = new OfflineLoader();

        public static OfflineLoader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each of these overrides builds its string anew on every call from a byte array and a number;
     * nothing is cached.
     */
    @Override
    public final String getHostUrl() {
        return BytesDecoder.decode(new byte[]{}, 56);
    }

    @Override
    public final String getPluginVersion() {
        return BytesDecoder.decode(new byte[]{}, 118);
    }

    @Override
    public final String getReportKey() {
        return StringDecoder.decodeString(new byte[]{}, 35);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decodeString(new byte[]{}, 169);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decodeString(new byte[]{}, 251);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecoder.decodeString(new byte[]{}, 4);
    }

    @Override
    public final String getPluginExtra() {
        return StringDecoder.decodeString(new byte[]{}, 252);
    }

    @Override
    public final String getCompoClassName() {
        return BytesDecoder.decode(new byte[]{}, 227);
    }

    private OfflineLoader() {
        this.listeners = new CopyOnWriteArrayList();
        this.initialized = new AtomicBoolean(false);
    }

    public static OfflineLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOffline(Context context) {
        // Recorded before init so offlineLoadTime includes all of the inherited loading work.
        initTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    private void loadCompo(Context context, boolean isOffline, ITkOfflineCompo compo) {
        long soLoadStart = SystemClock.elapsedRealtime();
        long offlineLoadTime = SystemClock.elapsedRealtime() - initTime;
        compo.init(context, new TkOfflineHost(), new TkInitCallBack(soLoadStart, isOffline, compo, offlineLoadTime, context));
    }

    public final void registerListener(TkLoadListener listener) {
        if (listener != null) {
            try {
                // A listener added after loading is told at once
                if (this.initialized.get()) {
                    // A late listener gets fixed values 1, 1, 0, 0, not the real sources and
                    // timings.
                    listener.onLoaded(1, 1, 0, 0);
                }
                this.listeners.add(listener);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    public final void unregisterListener(TkLoadListener listener) {
        if (listener != null) {
            // Removing a listener that was never added leaves the list unchanged.
            this.listeners.remove(listener);
        }
    }

    private void notifyListeners(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        // The copy-on-write list iterates a snapshot, so listeners added during the loop are
        // skipped, and one that throws does not stop the rest.
        for (TkLoadListener listener : this.listeners) {
            try {
                listener.onLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    @Override
    public final void onComponentLoaded(Context context, boolean isOfflineLoaded, IOfflineCompo compo) {
        // The cast throws ClassCastException if the loaded component does not implement
        // ITkOfflineCompo.
        loadCompo(context, isOfflineLoaded, (ITkOfflineCompo) compo);
    }

    @Override
    public final boolean isEnabled() {
        return SdkConfig.isTkEnabled();
    }
}
