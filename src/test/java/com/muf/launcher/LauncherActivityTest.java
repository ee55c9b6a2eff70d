package com.muf.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import host.Start;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** J2: the launcher icon opens the main page, which shows its entry fragment and stays. */
    @Test
    public void launcherOpensMainPageWithEntryFragment() throws Exception {
        Activity shown = Start.run(Start.entryIntent());

        assertEquals("com.daldavel.ExitConfirmActivity", shown.getClass().getName());
        assertFalse(shown.isFinishing());
        List<Fragment> fragments = ((FragmentActivity) shown).getSupportFragmentManager().getFragments();
        assertEquals("app.ui.fragment.PageFragment", fragments.get(0).getClass().getName());
        assertTrue(fragments.get(0).isResumed());
    }
}
