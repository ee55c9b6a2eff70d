package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.di.AppProvider;
import app.ui.base.AppContext;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/** J7: the settings list's feedback row sends a mail: an ACTION_SENDTO mailto: intent carrying the report. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSenderTest {
    @Test
    public void feedbackOpensTheMailAppWithTheReport() {
        // the app's context holder keeps the first Application of the test JVM (a process has one): this test's here
        Application app = RuntimeEnvironment.getApplication();
        AppProvider before = ReflectionHelpers.getStaticField(AppContext.class, "instance");
        ReflectionHelpers.setStaticField(AppContext.class, "instance", new AppProvider() {
            public Application getApplication() { return app; }
            public Application getBaseApplication() { return app; }
            public Gson getGson() { return new Gson(); }
        });
        FeedbackSender.INSTANCE.sendFeedbackEmail();
        ReflectionHelpers.setStaticField(AppContext.class, "instance", before);

        Intent sent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto", sent.getData().getScheme());
        String appName = RuntimeEnvironment.getApplication().getString(com.axh.mfsmxc.R.string.app_name);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(appName + " "));
    }
}
