package com.axh.mfsmxc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.ui.base.AppContext;
import app.ui.base.ErrorReporter;
import app.init.AppHolder;
import app.widget.WidgetManager;
import com.google.gson.Gson;
import gsonsupport.shared.registry.GsonRegistryKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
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
}
