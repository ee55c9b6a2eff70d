/*
 * Hosts a web page screen. On activity creation it reads title, url and routePage from the
 * fragment arguments and shows the title on the toolbar. It then builds a child fragment through
 * the ARouter navigation call, with url and routePage attached, and adds it to the binding's
 * container. The toolbar's navigation icon finishes the host only when that host is a
 * BaseCacheActivity.
 */
package app.feature.web.page.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseCacheActivity
import app.ui.base.fragment.BaseFragment
import app.core.text.codec.internal.TextDecoder
import app.feature.core.common.databinding.WebFragmentBinding
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.mv.bl.StringDecoder
import kotlin.jvm.JvmField

class WebFragment : BaseBindingFragment<WebFragmentBinding>() {

    @JvmField
    var title: String? = ""

    @JvmField
    var url: String? = ""

    @JvmField
    var routePage: String? = ""


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebFragmentBinding {
        return WebFragmentBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val arguments: Bundle? = arguments

        // getString with a default gives "" for a missing key, but the whole expression is null
        // when arguments is null; toString then turns that null into the text "null". After these
        // lines each field is therefore never null.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 149), "").toString()
        url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 18), "").toString()
        routePage = arguments?.getString(TextDecoder.decode(byteArrayOf(), 14), "").toString()

        binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener {
            // Passes this fragment explicitly so onNavigationClick reads the host activity from
            // it.
            onNavigationClick(this, it)
        }

        // navigation() returns an untyped result, so this cast throws if the route yields null or
        // an object that is not a BaseFragment.
        val container: BaseFragment = NavigationRouter.getInstance().build(
            TextDecoder.decode(byteArrayOf(), 21)
        ).withString(
            TextDecoder.decode(byteArrayOf(), 185), url
        ).withString(
            TextDecoder.decode(byteArrayOf(), 185), routePage
        ).navigation() as BaseFragment

        // The child goes through childFragmentManager, which ties its lifecycle to this fragment;
        // commit schedules the add rather than running it at once.
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.add(binding.container.id, container, TextDecoder.decode(byteArrayOf(), 51))
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /** Handles the toolbar's navigation click by asking the hosting activity to finish. */
    private fun onNavigationClick(fragment: Fragment, source: View) {
        val activity = fragment.activity
        // For any other host type the click does nothing.
        if (activity is BaseCacheActivity) {
            activity.finishActivity()
        }
    }
}
