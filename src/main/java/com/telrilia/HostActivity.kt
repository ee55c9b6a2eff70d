/*
 * Resolves a Fragment from a router path carried in the launching Intent's extras and places it in
 * the container given by contentViewId. initViews reads the path, removes one extra key, passes
 * the remaining extras to the router and casts the navigation result. When the extras, the path or
 * a Fragment result is missing, it falls back to handleBackPress.
 */
package com.telrilia

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.base.BaseCacheActivity
import app.feedback.AppLogger
import app.feedback.FragmentNavigator
import app.feedback.StatusBarUtil
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.text.codec.decode.impl.TextDecoder
import com.common.codec.StringDecoder
import com.main.app.R

/**
 * HostActivity 根据 Intent 中携带的路由路径加载对应的 Fragment，加载失败时回退或关闭页面。
 */
open class HostActivity : BaseCacheActivity() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 28)
    }

    /**
     * Open so that subclasses can place the Fragment in a different container. By default it uses
     * the window's content view.
     */
    open fun contentViewId(): Int = android.R.id.content

    override fun onPrepare(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatusBar(window)
        findViewById<Toolbar>(R.id.sdq)
    }

    override fun initViews() {
        val extras = intent.extras
        var targetFragment: Fragment? = null
        if (extras == null) {
            AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 124))
        } else {
            val targetRouter = extras.getString(StringDecoder.decode(byteArrayOf(), 164))
            if (targetRouter == null) {
                AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 54), TextDecoder.decode(byteArrayOf(), 249))
            } else {
                AppLogger.logDebug(TextDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 248) + targetRouter)
                extras.remove(StringDecoder.decode(byteArrayOf(), 195))
                // The as? cast gives null when navigation returns anything other than a Fragment,
                // which sends control to the fallback below.
                targetFragment = NavigationRouter.getInstance()
                    .build(targetRouter)
                    .with(extras)
                    .navigation() as? Fragment
            }
        }
        AppLogger.logDebug(TextDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 8) + targetFragment)
        if (targetFragment != null) {
            FragmentNavigator.addFragment(supportFragmentManager, targetFragment, contentViewId())
        } else {
            handleBackPress()
        }
    }

    /**
     * Pops the top back-stack entry if there is one. With an empty stack it closes the activity.
     */
    fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
