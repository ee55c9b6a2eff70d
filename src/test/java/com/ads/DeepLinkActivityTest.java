package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrilia.HostActivity;

import host.ArouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: a VIEW intent whose path is a page route opens that page and closes the link page; an empty path only closes it, a path ARouter can't take opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    private static DeepLinkActivity open(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
    }

    @Test
    public void opensThePageItsPathNames() {
        ArouterHost.registerApiRoutes();
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/link/host",
                RouteMeta.build(RouteType.ACTIVITY, HostActivity.class, "/link/host", "link", null, -1, Integer.MIN_VALUE)));

        DeepLinkActivity activity = open("com.axh.mfsmxc://open/link/host");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutOpeningAnythingForANonRoutePath() {
        DeepLinkActivity activity = open("com.axh.mfsmxc://open");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensNothingForAOneSegmentPath() {
        DeepLinkActivity activity = open("mfsmxc://open/settings");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the registry hands back "" (ARouter finds no group in it), and initViews acts only on a non-empty route
    }
}
