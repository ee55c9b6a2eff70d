package com.caldelio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: the full-screen host page shows the fragment of its intent's route, with the system bars hidden. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarActivityTest {
    public static class VideoFragment extends Fragment {}

    @Test
    public void showsTheRouteFullScreen() {
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/page/video",
                RouteMeta.build(RouteType.FRAGMENT, VideoFragment.class, "/page/video", "page", null, -1, Integer.MIN_VALUE)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusBarActivity.class).putExtra("", "/page/video");

        StatusBarActivity activity = Robolectric.buildActivity(StatusBarActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof VideoFragment);
        assertFalse(activity.isFinishing());
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((ui & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 && (ui & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }
}
