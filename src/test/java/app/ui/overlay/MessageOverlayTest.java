package app.ui.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The overlay inflates its layout over the activity, shows a message, hides on a click, and stays quiet once dismissed. */
@RunWith(RobolectricTestRunner.class)
public class MessageOverlayTest {
    @Test
    public void showsAMessageOverTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageOverlay overlay = new MessageOverlay(activity);
        assertFalse(overlay.isShowing());

        overlay.showMessage("");
        assertFalse(overlay.isShowing());

        overlay.showMessage("saved");
        assertTrue(overlay.isShowing());
        assertEquals("saved", ((TextView) overlay.getView().findViewById(R.id.erv)).getText().toString());

        overlay.getView().performClick();
        assertFalse(overlay.isShowing());

        overlay.setDismissed(true);
        overlay.showMessage("again");
        assertFalse(overlay.isShowing());
    }
}
