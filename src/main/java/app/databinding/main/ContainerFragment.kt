/*
 * Hosts a single child fragment inside the layout's container view, using a ViewModel scoped to
 * this fragment. The child is looked up through the router by a decoded route path and is added
 * through the child fragment manager.
 */
package app.databinding.main

import androidx.lifecycle.ViewModelProvider
import app.init.FragmentUtils
import app.binding.main2.base.BaseBindingFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter as FragmentRegistry
import app.binding.main2.viewmodel.ContainerViewModel
import app.ui.main.databinding.ContainerBinding
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

class ContainerFragment : BaseBindingFragment<ContainerBinding, ContainerViewModel>(R.layout.pr9) {

    override fun createViewModel(): ContainerViewModel {
        // Scoping to this fragment ties the ViewModel's lifetime to this fragment rather than to
        // the activity.
        return ViewModelProvider(this)[ContainerViewModel::class.java]
    }

    override fun onFragmentStop() {

    }
    override fun showChildFragment() {
        // navigation() returns an untyped result, so a safe cast turns anything that isn't a
        // Fragment into null.
        val fragment =
            FragmentRegistry.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 49)).navigation() as? Fragment
        // When the route yields no Fragment, the container stays empty instead of failing.
        if (fragment != null) {
            FragmentUtils.showFragment(childFragmentManager, binding.container.id, fragment)
        }
    }

}
