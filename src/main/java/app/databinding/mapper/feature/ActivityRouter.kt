/*
 * Implements IntentHandler with LauncherActivity as its activity class and a flag that is always
 * enabled. handleIntent returns 0 on API 26 and above and -1 below that. handleFallbackIntent
 * opens ExitConfirmActivity carrying the incoming intent's data URI, and reportResult does
 * nothing.
 */
package app.databinding.mapper.feature

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import app.databinding3.Logger2
import app.binding.registry.NotchHelper
import app.resource.Consumer2
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder.IntentHandler
import com.muf.launcher.LauncherActivity
import com.mv.bl.StringDecoder
import com.daldavel.ExitConfirmActivity

class ActivityRouter : IntentHandler {
    override fun handleIntent(context: Context, intent: Intent?): Int {
        Logger2.logWarn(StringDecoder.decode(byteArrayOf(), 133))
        if (Build.VERSION.SDK_INT >= 26) {
            // The result of this call is discarded, so it runs only for its effects.
            NotchHelper.isEnabled(context)
            return 0
        }
        return -1
    }

    override val activityClass: Class<*>
        get() = LauncherActivity::class.java

    override fun handleFallbackIntent(context: Context, intent: Intent?): Int {
        val target = Intent(context, ExitConfirmActivity::class.java)
        // Only the data URI is carried over, so extras and the action are dropped. A null intent
        // or null data leaves the target without data.
        intent?.data?.let { target.data = it }
        // Starting an activity from a non-activity context needs a new task.
        if (context is Application) {
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(target)
        return 0
    }

    override val isEnabled: Boolean
        get() = true


    override fun reportResult(context: Context, result: Consumer2<Boolean>) {
    }
}
