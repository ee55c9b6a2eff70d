package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.activity.manager.ActivityStackManager;
import app.bridge2.ServiceLocator;
import app.callback2.BooleanResultCallback;
import app.update.dialog.UpdateManager;
import app.update.dialog2.UpdateInfo;

import com.axh.client.R;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceImplTest {

    /** J9: the overlay service, found the way the app finds it, shows the update dialog over the top activity when asked. */
    @Test
    public void onResultTrueShowsTheUpdateDialog() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityStackManager.ActivityLifecycleTracker());
        Robolectric.buildActivity(Activity.class).setup();
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode("2");
        info.setUrl("https://example.com/app.apk");
        UpdateManager.getInstance().info = info;

        BooleanResultCallback service = ServiceLocator.INSTANCE.getAll(BooleanResultCallback.class).get(0);
        service.onResult(true);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://example.com/app.apk", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
    }
}
