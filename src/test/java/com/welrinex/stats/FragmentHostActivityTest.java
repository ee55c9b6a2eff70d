package com.welrinex.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J3: the fragment host page shows the fragment the router holds for the route its intent carries; without one, or for an unknown route, it closes. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {
    public static class StatsFragment extends Fragment {}

    private static FragmentHostActivity open(String route) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class);
        if (route != null) intent.putExtra("", route);
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTheFragmentOfTheRouteOrCloses() {
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/stats/page",
                RouteMeta.build(RouteType.FRAGMENT, StatsFragment.class, "/stats/page", "stats", null, -1, Integer.MIN_VALUE)));

        FragmentHostActivity activity = open("/stats/page");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof StatsFragment);
        assertFalse(activity.isFinishing());

        assertTrue(open(null).isFinishing());
        assertTrue(open("/stats/none").isFinishing());
    }
}
