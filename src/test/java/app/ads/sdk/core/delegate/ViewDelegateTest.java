package app.ads.sdk.core.delegate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.callback2.LifecycleCallbacks;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Once the SDK is initialised, the activity lifecycle reaches the loaded modules as the same event.
@RunWith(RobolectricTestRunner.class)
public class ViewDelegateTest {

    static class Module implements LifecycleCallbacks {
        final List<String> heard = new ArrayList<>();
        @Override public void onActivityCreated(Activity activity) { heard.add("created"); }
        @Override public void onActivityDestroyed(Activity activity) { heard.add("destroyed"); }
        @Override public void onAppExit() { }
        @Override public void attachBaseContext(Application application, Context context) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onAppCreate(Application application) { }
        @Override public void init(Context context) { }
    }

    private final Module module = new Module();
    private Activity activity;

    @Before
    public void initSdk() {
        ReportSenderHolder.lifecycleCallbacks = module; // as the module loader installs it
        ViewDelegate.init(RuntimeEnvironment.getApplication(), new AdEventReporter() {
            @Override public boolean isDebugMode() { return false; }
            @Override public boolean isEnabled() { return false; }
        });
        activity = Robolectric.buildActivity(Activity.class).create().get();
        module.heard.clear();
    }

    @After
    public void clear() {
        ReportSenderHolder.lifecycleCallbacks = null;
    }

    @Test
    public void createdActivityIsReportedAsCreated() {
        ViewDelegate.onActivityCreated(activity);
        assertEquals(List.of("created"), module.heard);
    }

    @Test
    public void destroyedActivityIsReportedAsDestroyed() {
        ViewDelegate.onActivityDestroyed(activity);
        assertEquals(List.of("destroyed"), module.heard);
    }
}
