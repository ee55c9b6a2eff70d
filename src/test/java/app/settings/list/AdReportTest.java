package app.settings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.container.AdLoader;
import ads.container.ContentLoader;
import app.ads.config.remote.model.scene.AdManager;
import app.ads.splash2.SplashAdControllerTest;
import app.ads.splash.AppInfo;
import app.di.AppProvider;
import app.launcher.DialogLauncher;
import app.launcher.OptionSheet;
import app.sdk.core.SdkController;
import app.ui.base.AppContext;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** J7: the settings list shows its rows, and a tap on a row does what its handler names. */
@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    private AppProvider before;

    @Before
    public void setUp() {
        // the app's context holder keeps the first Application of the test JVM: point it at this test's
        Application app = RuntimeEnvironment.getApplication();
        before = ReflectionHelpers.getStaticField(AppContext.class, "instance");
        // the page as opened before the SDK's set-up ran (an earlier test's start-up gates may have run it)
        SdkController.INSTANCE.getReadyLiveData().setValue(false);
        ReflectionHelpers.setStaticField(AppContext.class, "instance", new AppProvider() {
            public Application getApplication() { return app; }
            public Application getBaseApplication() { return app; }
            public Gson getGson() { return new Gson(); }
        });
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(AppContext.class, "instance", before);
        AppInfo.getInstance().setLoginItem(null);
    }

    private RecyclerView showList(FragmentActivity activity) {
        AdReport fragment = new AdReport();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.binding.getList();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void showsItsRowsAndEachTapOpensItsTarget() {
        AdManager settings = new AdManager();
        settings.setShowSettingPage("1");
        AppInfo.getInstance().setLoginItem(new AppInfo.LoginItem(settings));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Fragment> opened = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) { opened.add(f); }
        }, false);

        RecyclerView list = showList(activity);
        // option sheet, version, the toggle, feedback mail, bug report mail, device page
        assertEquals(6, list.getChildCount());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(opened.get(opened.size() - 1) instanceof OptionSheet);

        list.getChildAt(1).performClick();
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(activity.getPackageName(), details.getData().getSchemeSpecificPart());

        list.getChildAt(3).performClick();
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void withoutTheSettingPageSwitchTheOptionSheetRowIsLeftOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = showList(activity);
        assertEquals(5, list.getChildCount());

        list.getChildAt(0).performClick();
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
    }

    @Test
    public void anOpenOptionSheetComesBackWhenTheActivityIsRecreated() {
        AdLoader loader = ContentLoader.getInstance().getOrInit();
        ContentLoader.getInstance().setValue(new SplashAdControllerTest.LoaderWithAds()); // still fetching: it answers nothing yet
        try {
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            DialogLauncher.INSTANCE.showDialog("slot", controller.get().getSupportFragmentManager(), true, result -> { });
            ShadowLooper.idleMainLooper();

            controller.recreate();
            ShadowLooper.idleMainLooper();

            List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
            assertTrue(shown.get(shown.size() - 1) instanceof OptionSheet);
            assertNotNull(shown.get(shown.size() - 1).getView());
        } finally {
            ContentLoader.getInstance().setValue(loader);
        }
    }
}
