package com.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.util3.PrefsStore;
import com.axh.mfsmxc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: the notice prompt shows the message its intent carries, records that it was shown, and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {
    /** Every hidden key is empty, so this flag sits where the next start reads a string: clear it for the tests after. */
    @After
    public void clearTheFlag() {
        PrefsStore.remove("", "");
    }

    @Test
    public void showsTheNoticeAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptActivity.class).putExtra("", "Service resumes at 9");
        PromptActivity activity = Robolectric.buildActivity(PromptActivity.class, intent).setup().get();

        assertEquals("Service resumes at 9", ((TextView) activity.findViewById(R.id.ak_)).getText().toString());
        assertTrue(PrefsStore.loadBoolean("", "", false));

        activity.findViewById(R.id.tgo).performClick();
        assertTrue(activity.isFinishing());
    }
}
