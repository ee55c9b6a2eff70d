package com.app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.cache2.PageCache;
import app.feature.web.page.ui.RouteNavigator;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J3: the two-pane page takes the request RouteNavigator left in the page cache and asks the router for its two
 * panes; without a request it closes. The panes' route paths are hidden strings, empty here, which ARouter refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class DualFragmentActivityTest {
    @Test
    public void takesTheCachedRequestOrCloses() {
        assertTrue(Robolectric.buildActivity(DualFragmentActivity.class).setup().get().isFinishing());

        PageCache.getInstance().put("", new RouteNavigator.RouteRequest("https://example.com/survey", "Survey", "open", "x=1", true));
        ActivityController<DualFragmentActivity> page = Robolectric.buildActivity(DualFragmentActivity.class);
        assertThrows(HandlerException.class, page::setup);
        assertEquals("https://example.com/survey", page.get().firstKey);
        assertEquals("open", page.get().lookupKey);
        assertTrue(page.get().ready);
        PageCache.getInstance().remove(""); // the page put the request back for its panes
    }
}
