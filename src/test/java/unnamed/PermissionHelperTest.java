package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentActivity;
import app.format.mode.Mode;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

// J12: a runtime permission asked through PermissionHelper reports granted, denied or not granted.
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Mode> results = new ArrayList<>();

    @Test
    public void grantedPermissionIsReportedAtOnce() {
        shadowOf(app).grantPermissions(CAMERA);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PermissionHelper.INSTANCE.requestPermissions(activity, CAMERA, results::add);
        assertEquals(List.of(Mode.Granted.INSTANCE), results);
        assertEquals(true, PermissionHelper.INSTANCE.hasPermissions(activity, CAMERA));
    }

    @Test
    public void refusalIsDeniedOrNotGrantedByRationale() {
        askAndDeny();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA[0], true);
        askAndDeny();
        assertEquals(List.of(Mode.Denied.INSTANCE, Mode.NotGranted.INSTANCE), results);
    }

    @Test
    public void contextWithoutActivityFails() {
        PermissionHelper.INSTANCE.requestPermissions(app, CAMERA, results::add);
        assertEquals(List.of(Mode.Failed.INSTANCE), results);
    }

    /** A page asks; the system dialog answers "deny". */
    private void askAndDeny() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PermissionHelper.INSTANCE.requestPermissions(activity, CAMERA, results::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
    }
}
