package com.caldelio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.cache2.PageCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: the single-fragment page shows the fragment handed over through the page cache, and closes when none was. */
@RunWith(RobolectricTestRunner.class)
public class SingleFragmentActivityTest {
    @Test
    public void showsTheCachedFragmentOrCloses() {
        Fragment page = new Fragment();
        PageCache.getInstance().put("", page);

        SingleFragmentActivity activity = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();

        assertSame(page, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertFalse(activity.isFinishing());

        PageCache.getInstance().remove("");
        assertTrue(Robolectric.buildActivity(SingleFragmentActivity.class).setup().get().isFinishing());
    }
}
