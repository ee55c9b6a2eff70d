package app.feature.web.page.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.cache2.PageCache;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6: the routed page fragment titles its toolbar from the request RouteNavigator cached, and its close icon ends the page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {
    @Test
    public void titlesTheToolbarFromTheCachedRequestAndClosesThePage() {
        PageCache.getInstance().put("", new RouteNavigator.RouteRequest("https://example.com/help", "Help", "", "", false));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityFragment fragment = new ActivityFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Toolbar toolbar = fragment.requireView().findViewById(R.id.toolbar);
        assertEquals("Help", toolbar.getTitle());

        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }
}
