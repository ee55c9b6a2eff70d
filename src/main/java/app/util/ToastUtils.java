/*
 * Shows messages through one shared Android Toast kept in a static field, reusing or replacing it,
 * then applying duration, gravity, vertical offset and text before showing it. The shorter
 * overloads route through showToast$default, which fills in center false and duration 0 from a bit
 * mask. The application context comes from ActivityStackManager.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.activity.manager.ActivityStackManager;

import kotlin.jvm.JvmOverloads;

public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();
    /**
     * Shared by every call through INSTANCE; it holds the last toast made.
     */
    private static Toast currentToast;

    private ToastUtils() {
    }

    @JvmOverloads
    public final void showToast(String msg, boolean center, int toastLength) {
        // A null or empty message does nothing at all.
        if (!TextUtils.isEmpty(msg)) {
            Application application = ActivityStackManager.ActivityHelper.getApplicationOrThrow();
            boolean b2 = true;
            boolean b1 = currentToast != null;
            if (b1) {
                View view;
                // A new toast is made only when the held one is currently showing; one that exists
                // but is not shown is reused and only gets new text.
                b1 = (currentToast != null && (view = currentToast.getView()) != null && view.isShown()) ? true : false;
                if (b1) {
                    currentToast = Toast.makeText(application.getApplicationContext(), msg, toastLength);
                }
            } else {
                currentToast = Toast.makeText(application.getApplicationContext(), msg, toastLength);
            }
            Toast toast = currentToast;
            b1 = b2;
            // The duration is written only when it differs from the held toast's.
            if (toast == null || toastLength != toast.getDuration()) {
                b1 = false;
            }
            if (!b1 && (toast = currentToast) != null) {
                toast.setDuration(toastLength);
            }
            toast = currentToast;
            if (toast != null) {
                // Gravity is one of two values picked by center, and the vertical offset is a
                // tenth of the screen height, e.g. 2400 pixels gives 240.
                toast.setGravity(center ? 17 : 80, 0, DisplayUtils.getScreenHeight(application) / 10);
            }
            toast = currentToast;
            if (toast != null) {
                toast.setText(msg);
            }
            toast = currentToast;
            if (toast != null) {
                toast.show();
            }
        }
    }

    @JvmOverloads
    public final void showToast(String msg, boolean center) {
        showToast$default(this, msg, center, 0, 4, null);
    }

    @JvmOverloads
    public final void showToast(String msg) {
        showToast$default(this, msg, false, 0, 6, null);
    }

    public static void showToast$default(ToastUtils toastUtils, String str, boolean z, int i, int i2, Object obj) {
        // Bit 2 selects the default for center and bit 4 for duration: mask 4 keeps center and
        // sets duration 0, mask 6 defaults both.
        if ((i2 & 2) != 0) {
            z = false;
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        toastUtils.showToast(str, z, i);
    }
}
