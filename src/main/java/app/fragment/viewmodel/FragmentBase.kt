/*
 * An abstract fragment shows a progress view and asks an activity-scoped loader view model for a
 * child fragment matching fragmentKey(). When a result carries a fragment, progress hides and the
 * fragment goes into the container through the child fragment manager. When it doesn't, progress
 * stays visible, the content view hides and the result's message shows. Loading starts from
 * initData, after the binding exists.
 */
package app.fragment.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.util.text.codec.TextDecoder
import app.databinding2.fragment.FragmentContainerBinding
import app.feedback.AppLogger
import app.feedback.FragmentNavigator
import app.resource.Resource
import app.ui.base.BaseBindingFragment
import com.mv.bl.StringDecoder

abstract class FragmentBase : BaseBindingFragment<FragmentContainerBinding>() {

    /**
     * Lazy, so requireActivity runs only once the fragment is attached; activity scope lets
     * fragments of that activity share one view model.
     */
    private val loaderViewModel by lazy {
        ViewModelProvider(requireActivity())[FragmentLoaderViewModel::class.java]
    }

    /**
     * Subclasses supply the key that selects what the loader delivers and that ends the debug log
     * text.
     */
    abstract fun fragmentKey(): String

    open fun isExtraViewVisible() = false

    private fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    private fun showResult(r: Resource<Fragment>) {

        val fragment = r.data

        if (fragment != null) {

            hideProgress()

            FragmentNavigator.addFragment(
                childFragmentManager,
                fragment,
                binding.fragmentContainer.id
            )

        } else {

            showProgress()

            binding.contentView.visibility = View.GONE
            // A null message clears any earlier text.
            binding.messageView.text = r.message ?: ""
        }
    }

    private fun loadContent() {

        AppLogger.logDebug(
            TextDecoder.decode(byteArrayOf(),152),
            StringDecoder.decodeString(byteArrayOf(),187) + fragmentKey()
        )

        showProgress()

        // Each result the loader delivers for this key goes to showResult.
        loaderViewModel.observeFragment(
            requireActivity(),
            fragmentKey()
        ) {
            showResult(it)
        }
    }

    override fun initData() {
        super.initData()
        loadContent()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContainerBinding {

        return FragmentContainerBinding.inflate(inflater, container, false).apply {

            // Visibility is set both ways, so the layout's default never decides it.
            if (isExtraViewVisible()) {
                extraView.visibility = View.VISIBLE
            } else {
                extraView.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmField
        val BASE_TAG : String = StringDecoder.decodeString(byteArrayOf(),77)
    }
}
