/*
 * Turns a runtime permission request into a single Mode value delivered to a callback, and checks
 * already-held permissions through ContextCompat. requestPermissions builds a PermissionRequest
 * for an activity or fragment host, subscribes to its result and maps it to Granted, Denied or
 * NotGranted, or to Failed on error or when the context is neither host. hasPermissions needs no
 * host and only reads the current grant state.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.format.mode.Mode
import app.permission.runtime.PermissionRequest
import app.permission.runtime.PermissionResult

object PermissionHelper {
    /**
     * Requests the permissions and reports the outcome; Failed is reported when the
     * request errors or the context is neither an activity nor a fragment.
     */
    fun requestPermissions(
        context: Context,
        permission: Array<String>,
        consumer: androidx.core.util.Consumer<Mode>
    ) {
        // An activity host takes this branch; the fragment branch below repeats the same mapping
        // with a fragment host.
        if (context is FragmentActivity) {
            PermissionRequest(context)
                .request(*permission)
                .subscribe({ result: PermissionResult ->
                    if (result.granted) {
                        consumer.accept(Mode.Granted)
                    } else if (result.denied) {
                        consumer.accept(Mode.Denied)
                    } else {
                        consumer.accept(Mode.NotGranted)
                    }
                }) { e: Throwable ->
                    e.printStackTrace()
                    // Errors are printed and reported as Failed rather than rethrown.
                    consumer.accept(Mode.Failed)
                }
        } else if ((context as Any) is Fragment) {
            PermissionRequest(context as Any as Fragment)
                .request(*permission)
                .subscribe({ result: PermissionResult ->
                    if (result.granted) {
                        consumer.accept(Mode.Granted)
                    } else if (result.denied) {
                        consumer.accept(Mode.Denied)
                    } else {
                        consumer.accept(Mode.NotGranted)
                    }
                }) { e: Throwable ->
                    e.printStackTrace()
                    consumer.accept(Mode.Failed)
                }
        } else {
            consumer.accept(Mode.Failed)
        }
    }

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // Stops at the first permission not granted; an empty array returns true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
