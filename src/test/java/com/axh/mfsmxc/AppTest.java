package com.axh.mfsmxc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.feature.service.core.worker.DailyResetWorker;
import app.sync.work.SyncWorker;
import app.ui.base.AppContext;
import app.ui.base.ErrorReporter;
import app.init.AppHolder;
import app.log.internal.PushApi;
import app.network.HttpClients;
import app.widget.WidgetManager;
import com.google.gson.Gson;
import gsonsupport.shared.registry.GsonRegistryKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startUpBuildsTheGraphAndInstallsTheHandlers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // the graph is kept from the first start in this process
        Application app = AppContext.INSTANCE.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, AppContext.INSTANCE.getInstance().getBaseApplication());
        Gson gson = AppContext.INSTANCE.getInstance().getGson();
        assertSame(gson, AppContext.INSTANCE.getInstance().getGson());
        assertSame(gson, GsonRegistryKt.getSharedGson());
        assertTrue(RxJavaPlugins.getErrorHandler() instanceof ErrorReporter);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("app.feedback.CrashHandler"));
    }

    @Test
    public void startUpRunsTheModuleInitialisers() {
        Application app = RuntimeEnvironment.getApplication();
        // com.torvelia.core.AppInitializer
        assertSame(app, framework.context.provider.impl.AppContext.INSTANCE.getContext());
        assertTrue(AppHolder.INSTANCE.getDebugMode());
        // com.torvelia.modules.ModuleRegistrar: no consent yet, the DIY widgets are registered
        assertFalse(WidgetManager.diyWidgets.isEmpty());
        // com.app.bridge.StartupInitializer: the entry filter is registered with the ad config
        assertFalse(ads.container.AppConfig.getInstance().getPredicates$mfsmxc().isEmpty());
    }

    @Test
    public void startUpSetsUpTheClientsPushAndWork() throws Exception {
        // HttpClients.init: the client's cache lives in the app's cache dir
        assertNotNull(HttpClients.getClient(true, false));
        // J16: PushManager.attach (attachBaseContext) and init (onCreate) start JPush
        assertTrue(PushApi.Companion.getInstance().isInitialized());
        // J14: App.onCreate books the daily reset (an hour on) and has the timed sync booked at once (none was waiting);
        // their unique names are hidden strings (empty here), so their works are found by their workers' tags
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        List<WorkInfo> resets = work.getWorkInfosByTag(DailyResetWorker.class.getName()).get(5, TimeUnit.SECONDS);
        assertTrue(resets.toString(), resets.stream().anyMatch(i -> i.getState() == WorkInfo.State.ENQUEUED));
        List<WorkInfo> syncs = List.of();
        for (int i = 0; i < 50 && syncs.isEmpty(); i++) {
            Thread.sleep(100);
            syncs = work.getWorkInfosByTag(SyncWorker.class.getName()).get(5, TimeUnit.SECONDS);
        }
        assertFalse(syncs.isEmpty());
    }
}
