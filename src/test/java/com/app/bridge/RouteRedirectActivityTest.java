package com.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrilia.HostActivity;

import app.ui.prefs.screens.StatusFragment;
import host.ArouterHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J4: RouteRedirectActivity opens the page its route names and closes; with the status action it first shows the
 * status page and waits for its result. The three extras' names are hidden strings (all empty here), so one extra
 * gives the action, the route and its value, and the route resolves to "route?value".
 */
@RunWith(RobolectricTestRunner.class)
public class RouteRedirectActivityTest {
    private static ActivityController<RouteRedirectActivity> build(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRedirectActivity.class).putExtra("", extra);
        return Robolectric.buildActivity(RouteRedirectActivity.class, intent);
    }

    @Test
    public void opensTheRoutedPageAndCloses() {
        ArouterHost.registerApiRoutes();
        String route = "/redirect/host?/redirect/host";
        ARouter.getInstance().addRouteGroup(routes -> routes.put(route,
                RouteMeta.build(RouteType.ACTIVITY, HostActivity.class, route, "redirect", null, -1, Integer.MIN_VALUE)));

        RouteRedirectActivity activity = build("/redirect/host").setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStatusActionShowsTheStatusPageFirst() {
        ActivityController<RouteRedirectActivity> controller = build("status");
        List<Fragment> shown = new ArrayList<>();
        // the status page may already be gone again when a config came in before (app-wide)
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
        RouteRedirectActivity activity = controller.setup().get();

        assertTrue(shown.get(0) instanceof StatusFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
