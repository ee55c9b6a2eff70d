/*
 * Puts a fragment into a container in a single transaction that is committed with state loss
 * allowed, so it does not throw after state is saved. showFragment is the same call with both
 * animation ids set to 0.
 */
package app.binding.third

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mv.bl.StringDecoder

object FragmentNavigator {

    init {
        StringDecoder.decodeString(byteArrayOf(), 43)
    }

    fun showFragmentWithAnimations(
            fm: FragmentManager,
            fragment: Fragment,
            containerId: Int,
            tag: String,
            enterAnim: Int,
            exitAnim: Int,
    ) {
        fm.beginTransaction().apply {
            // Animations only apply to operations added after this call
            if (enterAnim != 0 && exitAnim != 0) setCustomAnimations(enterAnim, exitAnim)
            // An already added fragment is only shown. Otherwise replace removes whatever the
            // container holds. An empty tag adds the fragment untagged.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                if (tag.isEmpty()) replace(containerId, fragment)
                else replace(containerId, fragment, tag)
            }
        }.commitAllowingStateLoss()
    }

    fun showFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        showFragmentWithAnimations(fm, fragment, containerId, tag, 0, 0)
    }
}
