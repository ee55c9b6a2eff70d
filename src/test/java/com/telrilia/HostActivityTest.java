package com.telrilia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: an intent carrying a route shows the fragment the router holds for it; no extras or an unknown route closes the page. */
@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    public static class PageFragment extends Fragment {}

    private static Intent routeIntent(String route) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        if (route != null) intent.putExtra("", route).putExtra("title", "Stats");
        return intent;
    }

    @Test
    public void showsTheFragmentOfTheRoute() {
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/page/stats",
                RouteMeta.build(RouteType.FRAGMENT, PageFragment.class, "/page/stats", "page", null, -1, Integer.MIN_VALUE)));

        HostActivity activity = Robolectric.buildActivity(HostActivity.class, routeIntent("/page/stats")).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof PageFragment);
        Bundle args = shown.getArguments();
        assertTrue("Stats".equals(args.getString("title")));
        assertNull(args.getString(""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closesWithoutExtrasOrWithAnUnknownRoute() {
        assertTrue(Robolectric.buildActivity(HostActivity.class, routeIntent(null)).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(HostActivity.class, routeIntent("/page/none")).setup().get().isFinishing());
    }
}
