/*
 * Puts a fragment into a container or shows it if it is already added, and removes fragments,
 * logging each call through ConfigStore.debug. addFragment only forwards to showOrReplaceFragment
 * with no animations. Each method begins its own transaction and commits it with
 * commitAllowingStateLoss, so commits after state save do not throw, though the change may be lost
 * on restore.
 */
package app.crypto.aes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log.internal.AppLogger as ConfigStore
import com.mv.bl.StringDecoder

object FragmentNavigator {
    @JvmField
    val TAG = StringDecoder.decodeString(byteArrayOf(), 26)

    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        ConfigStore.debug(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 16), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 172) + fragment + app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 239) + containerId)
        // Passing 0 for both animations means setCustomAnimations is skipped.
        showOrReplaceFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun removeFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        ConfigStore.debug(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 126), StringDecoder.decodeString(byteArrayOf(), 9) + fragment)
        val fragmentTransaction = fragmentManager.beginTransaction()
        // If the fragment is not added, the transaction is dropped without a commit.
        if (fragment.isAdded) {
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    fun showOrReplaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        animIn: Int = 0,
        animOut: Int = 0
    ) {
        ConfigStore.debug(StringDecoder.decodeString(byteArrayOf(), 208), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 144) + fragment + app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 94) + containerId)
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Animations only apply to operations added after they are set
        if (!(animIn == 0 || animOut == 0)) {
            // Both ids must be nonzero; for example, animIn set with animOut 0 skips animations
            // entirely.
            fragmentTransaction.setCustomAnimations(animIn, animOut)
        }
        if (fragment.isAdded) { // if the fragment is already in container
            // show only unhides the fragment, so containerId and tag are ignored on this path.
            fragmentTransaction.show(fragment)
        } else { // fragment needs to be added to frame container
            // replace removes any other fragments in that container; with an empty tag,
            // findFragmentByTag cannot locate this fragment later.
            if (tag.isEmpty()) fragmentTransaction.replace(containerId, fragment)
            else fragmentTransaction.replace(containerId, fragment, tag)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }
}
