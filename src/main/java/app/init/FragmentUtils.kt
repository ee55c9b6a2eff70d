/*
 * Shows fragments in a container and builds them by class name through AppContext.
 */
package app.init

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.third.FragmentNavigator
import app.media.core.context.AppContext
import com.mv.bl.fRco

object FragmentUtils {

@JvmStatic
fun getApplication(): Application {
    return AppHolder.application
}

fun showFragment(manager: FragmentManager, containerId: Int, fragment: Fragment?) {
    // A fragment already in the container takes priority over the argument. Nothing is shown when
    // both are null.
    val fragment = manager.findFragmentById(containerId) ?: fragment
    fragment?.let {
        FragmentNavigator.showFragment(manager, it, containerId)
    }
}

/**
 * 创建fragment
 *
 */
fun createFragment(context: Context, appClass: String): Fragment? {
    // The callback writes into a local variable. If request calls back after returning, the result
    // is null.
    return try {
        var fragment: Fragment? = null
        AppContext
            .find(appClass)
            .request(context) { request ->
                fragment = request.fragment
            }
        fragment
        
    } catch (e: Exception) {
        // Any exception from find or request is logged, but only in debug mode, and null is
        // returned.
        Logger2.logInfo(fRco.IiILlLi1liL(byteArrayOf(), 35) + e.message)
        null
    }
}
}
