package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util3.PrefsStore;
import com.axh.mfsmxc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8: the confirm dialog can't be cancelled; its button records the answer and closes it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /** Every hidden key is empty, so this flag sits where the next start reads a string: clear it for the tests after. */
    @After
    public void clearTheFlag() {
        PrefsStore.remove("", "");
    }

    @Test
    public void itsButtonRecordsTheAnswerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.u4u).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(PrefsStore.loadBoolean("", "", false));
    }
}
