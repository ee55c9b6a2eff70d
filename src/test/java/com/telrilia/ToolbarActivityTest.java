package com.telrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar variant puts the route's fragment under its toolbar, which shows the page title and goes back. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {
    public static class PageFragment extends Fragment {}

    @Test
    public void showsTheRouteUnderItsToolbar() {
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/page/about",
                RouteMeta.build(RouteType.FRAGMENT, PageFragment.class, "/page/about", "page", null, -1, Integer.MIN_VALUE)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolbarActivity.class).putExtra("", "/page/about");

        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class, intent).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(activity.contentViewId());
        assertTrue(shown instanceof PageFragment);
        assertTrue(activity.findViewById(activity.contentViewId()) instanceof LinearLayout);

        activity.setTitle("About");
        Toolbar toolbar = activity.findViewById(com.project.main.R.id.sdq);
        assertEquals("About", toolbar.getTitle().toString());
    }
}
