package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** J7: the settings list's feedback row sends a mail: an ACTION_SENDTO mailto: intent carrying the report. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSenderTest {
    @Test
    public void feedbackOpensTheMailAppWithTheReport() {
        FeedbackSender.INSTANCE.sendFeedbackEmail();

        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto", sent.getData().getScheme());
        String appName = RuntimeEnvironment.getApplication().getString(com.axh.mfsmxc.R.string.app_name);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(appName + " "));
    }
}
