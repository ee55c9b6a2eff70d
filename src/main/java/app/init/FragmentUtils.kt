package app.init

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.third.FragmentNavigator
import app.media.core.context.AppContext
import com.mv.bl.fRco

fun getApplication(): Application {
    return AppHolder.application
}

fun FragmentManager.showFragment(containerId: Int, fragment: Fragment?) {
    val fragment = findFragmentById(containerId) ?: fragment
    fragment?.let {
        FragmentNavigator.showFragment(this, it, containerId)
    }
}

/**
 * 创建fragment
 *
 */
fun createFragment(context: Context, appClass: String): Fragment? {
    return try {
        var fragment: Fragment? = null
        AppContext
            .find(appClass)
            .request(context) { request ->
                fragment = request.fragment
            }
        fragment
        
    } catch (e: Exception) {
        Logger2.logInfo(fRco.IiILlLi1liL(byteArrayOf(), 35) + e.message)
        null
    }
}
