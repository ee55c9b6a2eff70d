/*
 * Shows one fragment, chosen by a string extra on the launching Intent, in the window's content
 * area. If no fragment resolves, the activity steps back or closes itself.
 */
package com.welrinex.stats

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.init.FragmentUtils
import ui.base.BindingActivity
import app.binding.main2.databinding.ActivityFragmentHostBinding
import app.binding.main2.nav.loadFragment
import app.binding.main2.vm.ContainerViewModel
import app.core.util.text.codec.TextDecoder
import com.axh.app.R
import com.mv.bl.StringDecoder

class FragmentHostActivity : BindingActivity<ActivityFragmentHostBinding, ContainerViewModel>(R.layout.w0h) {


    companion object EmptyMarker {
        init {
            // Decoded once when the class loads; the results are not used.
            StringDecoder.decodeString(byteArrayOf(), 128)
            TextDecoder.decode(byteArrayOf(), 20)
        }
    }

    override fun createViewModel(): ContainerViewModel {
        // A provider scoped to this activity hands back the same ContainerViewModel across
        // configuration changes.
        return ViewModelProvider(this).get(ContainerViewModel::class.java)
    }

    /**
     * Fragments go into the window's content root, not into a view from the binding layout.
     */
    fun getContainerId(): Int = android.R.id.content

    override fun initData(savedInstanceState: Bundle?) {
        // Runs only on first creation, because after recreation the FragmentManager restores the
        // fragment itself and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val target = intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 222))
            val fragment: Fragment? = if (target != null) {
                loadFragment(this, target)
            } else {
                null
            }
            if (fragment != null) {
                FragmentUtils.showFragment(supportFragmentManager, getContainerId(), fragment)
            } else {
                popBackOrFinish()
            }
        }
    }

    fun popBackOrFinish() {
        // With no back stack entries there is nothing to return to, so the activity finishes;
        // otherwise only the top entry is popped.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

}
