/*
 * Wraps FragmentManager transactions that add, show and remove fragments in a container, logging
 * each request through LogManager. addFragment and navigateToRoute both end in showFragment. That
 * method shows a fragment that is already added; otherwise it replaces the container's content,
 * optionally with a tag and animations. Each path that commits uses commitAllowingStateLoss, so
 * the commit is allowed after the host's state is saved, but the change may be lost if that state
 * is later restored.
 */
package app.feedback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec.strings.core.text.StringDecoder
import app.logging.facade.LogManager
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.mv.bl.StringCodec

object FragmentNavigator {
    @JvmField
    val TAG: String = StringCodec.decode(byteArrayOf(), 144)

    /**
     * Show a fragment in the container without animations
     */
    fun addFragment(fragmentManager: FragmentManager,
                    fragment: Fragment,
                    containerId: Int,
                    tag: String = "") {
        LogManager.logInfoTagged(StringCodec.decode(byteArrayOf(), 117), StringCodec.decode(byteArrayOf(), 88) + fragment + StringCodec.decode(byteArrayOf(), 221) + containerId)
        // Passing zero for both animations makes showFragment skip setCustomAnimations, so the
        // fragment appears without a transition.
        showFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    /**
     * Remove a fragment from the container
     */
    fun removeFragment(fragmentManager: FragmentManager,
                       fragment: Fragment) {
        LogManager.logInfoTagged(StringCodec.decode(byteArrayOf(), 198), StringCodec.decode(byteArrayOf(), 184) + fragment)
        val transaction = fragmentManager.beginTransaction()
        // If the fragment is not added, the opened transaction is never committed and nothing
        // changes.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Show the fragment if already added, else replace the container's content, with optional animations
     */
    fun showFragment(fragmentManager: FragmentManager,
                     fragment: Fragment,
                     containerId: Int,
                     tag: String = "",
                     enterAnim: Int = 0,
                     exitAnim: Int = 0) {
        LogManager.logInfoTagged(StringDecoder.decode(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 236) + fragment + StringCodec.decode(byteArrayOf(), 254) + containerId)
        val transaction = fragmentManager.beginTransaction()
        // Animations only apply to operations added after they are set
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        // An already-added fragment is made visible on its existing instance instead of being put
        // into the container again.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag gives an untagged replacement, so the fragment cannot later be found by
            // tag.
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }

        transaction.commitAllowingStateLoss()
    }

    /**
     * Navigate to a fragment by its route
     */
    fun navigateToRoute(fragmentManager: FragmentManager,
                        route: String,
                        containerId: Int) {
        // ARouter resolves the route to an object; a null result, or one that is not a Fragment,
        // is ignored without any message.
        NavigationRouter.getInstance().build(route).navigation()?.let { fragment ->
            if (fragment is Fragment) {
                addFragment(fragmentManager, fragment, containerId)
            }
        }
    }
}
