/*
 * Shows an ad inside a fragment and reports the outcome to callers as an integer result through
 * StatusViewModel. onActivityCreated sends an analytics event, arms a 5 second timeout and then
 * observes AppConfig primaryData. The first config emission cancels the timeout: success starts
 * loadAd, failure reports -3 and removes the fragment. The ad callback maps each meta value to a
 * view change or a result code, and observeResult is how callers show the fragment and receive
 * those codes.
 */
package app.ui.prefs.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.logging.facade.LogManager
import app.ui.base.BaseBindingFragment
import app.common.core.lib.ui.timer.TimeoutDisposable
import app.ui.viewutil.removeFromParent
import app.common.core.lib.viewmodel.StatusViewModel
import app.intro.ui.main.activity.IntroActivity
import ads.container.ContentLoader
import ads.container.AppConfig
import app.auth.credentials.AdFilter
import app.ui.prefs.databinding.StatusBinding

import com.mv.bl.StringDecoder

import io.reactivex.rxjava3.core.Observable

import support.view.ktx.setBackgroundKt

class StatusFragment : BaseBindingFragment<StatusBinding>() {

    /**
     * Lazy, so the view model is built on first use; the timeout, config observer and ad callback
     * all report through this one instance.
     */
    private val viewModel by lazy {
        StatusViewModel(this)
    }

    /**
     * Stays null until onActivityCreated; each config emission cancels it so a late timeout does
     * not add a second -3 after a config outcome.
     */
    private var timeoutDisposable: TimeoutDisposable.Handle? = null

    private fun loadAd() {
        // The ad is tied to viewLifecycleOwner, so its callback is scoped to this fragment's view.
        val adsKey = StringDecoder.decodeString(byteArrayOf(), 168)
        ContentLoader.instance
                .loadForView(adsKey, binding.container, viewLifecycleOwner) { r ->
                    val logMessage = IntroActivity.decodeString(byteArrayOf(), 157) + r.meta
                    LogManager.logDebug(logMessage)
                    // Meta values other than these four are ignored: no result is set and the
                    // fragment stays.
                    when (r.meta) {
                        AdFilter.fill -> {
                            with(binding) {
                                // Ad content arrived, so the container gets a white background and
                                // the placeholder image is detached.
                                container.setBackgroundKt(ColorDrawable(Color.WHITE))
                                image.removeFromParent()
                            }
                        }

                        AdFilter.close -> {
                            // Unlike the slot and adItem branches, this reports -1 without calling
                            // removeSelf.
                            viewModel.setResult(-1)
                        }

                        AdFilter.slot -> {
                            val failActionMessage = StringDecoder.decodeString(byteArrayOf(), 126).toString()
                            LogManager.logInfoMessage(failActionMessage)
                            viewModel.setResult(-2)
                            removeSelf()
                        }

                        AdFilter.adItem -> {
                            viewModel.setResult(-3)
                            removeSelf()
                        }

                        else -> {}
                    }
                }
    }

    private fun removeSelf() {
        var fragmentManager: FragmentManager?
        try {
            // parentFragmentManager throws when the fragment is not attached, so removal quietly
            // becomes a no-op in that case.
            fragmentManager = parentFragmentManager
        } catch (e: Exception) {
            fragmentManager = null
        }
        fragmentManager?.let { fm ->
            fm.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
        }
    }

    private fun observeState() {
        // Every emission, not only the first, cancels the timeout and, on success, calls loadAd
        // again.
        AppConfig.getInstance().primaryData.observe(viewLifecycleOwner) { r ->
                    timeoutDisposable?.cancel()
                    if (r.isSuccess()) {
                        loadAd()
                    } else {
                        viewModel.setResult(-3)
                        removeSelf()
                    }
                }
    }

    /**
     * Hands fm, the activity content container, a tag string and this fragment to viewModel.showAd
     * and returns its stream of result codes.
     */
    fun observeResult(fm: FragmentManager): Observable<Int> =
        viewModel.showAd (
                    fm,
                    android.R.id.content,
                    IntroActivity.decodeString(byteArrayOf(), 87),
                    this
            )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StatusBinding =
        StatusBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Analytics.sendMessage(IntroActivity.decodeString(byteArrayOf(), 132))
        // Gives up with result -3 if the config has not arrived within 5 seconds
        timeoutDisposable = TimeoutDisposable(fragmentScope)
            .start(5_000L) {
                LogManager.logDebug(StringDecoder.decodeString(byteArrayOf(), 64).toString())
                // Unlike the config failure path, the timeout reports -3 without removing the
                // fragment.
                viewModel.setResult(-3)
            }
        // Called after the timeout is armed, so the observer's cancel call has a handle to act on.
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = StatusFragment().apply {
            arguments = Bundle()
        }
    }

}
