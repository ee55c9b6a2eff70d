/*
 * Shows a full-screen dialog with a toolbar and hosts a routed child fragment inside it. The base
 * class gets the layout through createBinding, so binding is ready before onActivityCreated reads
 * the arguments, titles the toolbar and asks RouteNavigator for a fragment built from the url,
 * title and subtitle. The toolbar's navigation icon calls dismiss, and dismissal ends in
 * onDismiss, which reports result 1 through dispatchResult.
 */
package app.ui.host

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ui.viewcache.ViewCacheFragment
import app.feature.web.page.ui.RouteNavigator
import app.ui.core.databinding.HostLayoutBinding
import app.feedback.StatusBarUtil
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

open class HostDialogFragment : ViewCacheFragment() {

    /**
     * Set only in createBinding, so any use before the base class calls that method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HostLayoutBinding

    @JvmField
    var title: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var subtitle: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(): HostDialogFragment = HostDialogFragment()

        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 75)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = HostLayoutBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable =
        ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            StatusBarUtil.setTranslucentStatusBar(it)
        }
        // When arguments exist, a missing key yields "" and overwrites the field. Only a null
        // arguments bundle keeps the value a caller assigned directly: a title set to "News" with
        // no arguments stays "News".
        title = arguments?.getString(app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 45), "") ?: title
        url = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 57), "") ?: url
        subtitle = arguments?.getString(app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 0), "") ?: subtitle
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // The subtitle reaches the routed page as the request's extra, with null turned into an
        // empty string.
        val fragment = RouteNavigator.buildFragment(requireContext(),
            RouteNavigator.RouteRequest(url, title, extra = subtitle ?: ""))
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment,
                app.codec.strings.impl.runtime.StringDecoder.decodeString(byteArrayOf(), 151))
            .commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dispatchResult(1)
    }


    override fun getTheme(): Int {
        return R.style.pcu
    }

    // Match parent
    override fun getDialogWidth(): Int = -1

    // Match parent
    override fun getDialogHeight(): Int = -1

    // Gravity.TOP | Gravity.CENTER_HORIZONTAL
    override fun getGravity(): Int = 49
}
