package com.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrilia.HostActivity;

import app.ui.prefs.screens.StatusFragment;
import host.ArouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J4: RouteRedirectActivity opens the page its route names and closes; with the status action it first shows the
 * status page and waits for its result. The three extras' names are hidden strings (all empty here), so one extra
 * gives the action, the route and its value, and the route resolves to "route?value".
 */
@RunWith(RobolectricTestRunner.class)
public class RouteRedirectActivityTest {
    private static RouteRedirectActivity start(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRedirectActivity.class).putExtra("", extra);
        return Robolectric.buildActivity(RouteRedirectActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheRoutedPageAndCloses() {
        ArouterHost.registerApiRoutes();
        String route = "/redirect/host?/redirect/host";
        ARouter.getInstance().addRouteGroup(routes -> routes.put(route,
                RouteMeta.build(RouteType.ACTIVITY, HostActivity.class, route, "redirect", null, -1, Integer.MIN_VALUE)));

        RouteRedirectActivity activity = start("/redirect/host");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStatusActionShowsTheStatusPageFirst() {
        RouteRedirectActivity activity = start("status");

        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof StatusFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
