package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cache2.PageCache;
import app.di.AppProvider;
import app.feature.web.page.ui.RouteNavigator;
import app.ui.base.AppContext;
import com.alibaba.android.arouter.exception.HandlerException;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * J7: the settings list's feedback row hands the report to RouteNavigator, which keeps the request for the feedback
 * page and asks the router for that page. The page's route path is a hidden string, empty here, which ARouter refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSenderTest {
    @Test
    public void feedbackHandsTheReportToTheFeedbackPage() {
        // the app's context holder keeps the first Application of the test JVM (a process has one): this test's here
        Application app = RuntimeEnvironment.getApplication();
        AppProvider before = ReflectionHelpers.getStaticField(AppContext.class, "instance");
        ReflectionHelpers.setStaticField(AppContext.class, "instance", new AppProvider() {
            public Application getApplication() { return app; }
            public Application getBaseApplication() { return app; }
            public Gson getGson() { return new Gson(); }
        });
        assertThrows(HandlerException.class, FeedbackSender.INSTANCE::sendFeedbackEmail);
        ReflectionHelpers.setStaticField(AppContext.class, "instance", before);

        RouteNavigator.RouteRequest request = (RouteNavigator.RouteRequest) PageCache.getInstance().get("");
        String appName = app.getString(com.axh.mfsmxc.R.string.app_name);
        assertTrue(request.getPath().startsWith(appName + " "));
        assertEquals("", request.getGroup());
    }
}
