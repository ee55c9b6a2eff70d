/*
 * Shows a toolbar screen whose title comes from the title field. On activity creation it looks up
 * a route request under a key produced by StringDecoder and lets that request act on this
 * fragment. It then shows the title on the toolbar and makes the toolbar's navigation icon finish
 * the host activity.
 */
package app.feature.web.page.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBindingFragment
import app.base.ui.common.component.screen.lookup.fetchOrCache
import app.cache2.PageCache
import app.feature.web.page.databinding.BitmapResource
import com.mv.bl.StringDecoder
import kotlin.jvm.JvmField

class ActivityFragment : BaseBindingFragment<BitmapResource>() {

    @JvmField
    var title: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BitmapResource {
        return BitmapResource.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val navigator: RouteNavigator.RouteRequest? = fetchOrCache(
            PageCache.getInstance(),
            StringDecoder.decode(byteArrayOf(), 231)
        )

        // Without a route request, setup stops here, so the toolbar keeps its layout title and
        // gets no navigation listener.
        if (null == navigator)
            return

        navigator.copyToTarget(this)

        // This runs after copyToTarget, so the toolbar shows whatever title holds at this point.
        binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener {
            this@ActivityFragment.onCloseClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Finishes the hosting activity when the toolbar's navigation icon is pressed. */
    private fun onCloseClick(source: View) {
        activity?.finish()
    }
}
