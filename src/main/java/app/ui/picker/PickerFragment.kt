/*
 * Shows media items in a three-column grid where tapping an item toggles its check mark, and
 * drives a bottom action label from CountdownState. The view model's countdown, items and finished
 * LiveData feed the label, the adapter list and closing the activity. The mode read from
 * DataHolder decides whether the action previews or selects. Because the adapter is built lazily
 * with the current mode, mode must be set before the adapter is first touched.
 */
package app.ui.picker

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.prefs.model.KeyBase as PickerMode
import app.binding.util.ResourceUtils as ColorUtils
import app.memcache.MemoryCache as DataHolder
import ui.base.BaseFragment
import app.nav.view.setClickAction as click
import app.nav.view.hide
import app.nav.view.show2 as show
import app.ui.base.AppContext
import app.core.util.Logger
import app.databinding.PickerBinding
import app.gallery.thumbnail.adapter.MediaItem as PickerItem
import app.gallery.thumbnail.adapter.ThumbnailAdapter as PickerAdapter
import app.lib.image.ImageLoader as PreloadManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration as GridSpacingDecoration
import com.luck.picture.lib.interfaces.OnRecyclerViewScrollStateListener as ScrollStateListener
import com.axh.mfsmxc.R
import com.luck.picture.lib.widget.RecyclerPreloadView
import com.lur.obf.hBslf
import java.lang.ref.WeakReference

class PickerFragment : BaseFragment<PickerBinding, CountdownState>(
    R.layout.fragment_picker
) {
    /**
     * NullKey is the default and routes the action to preview; it is also passed as true to
     * initialize.
     */
    private var mode: PickerMode = PickerMode.NullKey

    /**
     * Lazy, so it captures mode at first access; assigning mode afterwards does not reach the
     * adapter.
     */
    private val adapter by lazy { PickerAdapter(mode) }

    override fun initView() {
        binding.backButton.click { requireActivity().finish() }
        binding.cancelText.click { requireActivity().finish() }
        // The unchecked cast throws if the cache has no PickerMode under this key.
        mode = DataHolder.getInstance().get(hBslf.ooooo0(byteArrayOf(), 188)) as PickerMode
    }

    override fun createViewModel(): CountdownState {
        return ViewModelProvider(this).get(CountdownState::class.java)
    }

    override fun initObserver() {
        // A zero restores the default label and colour and hides the counter; any other value,
        // e.g. 5, shows "5" with the counting label and colour.
        viewModel.countdown.observe(viewLifecycleOwner) { sec ->
            when (sec) {
                0 -> {
                    binding.actionText.setText(R.string.picker_action_default)
                    binding.actionText.setTextColor(ColorUtils.getColor(R.color.picker_action_default))
                    binding.countText.hide()
                }

                else -> {
                    binding.actionText.setText(R.string.picker_action_count)
                    binding.actionText.setTextColor(ColorUtils.getColor(R.color.picker_action_count))
                    binding.countText.show()
                    binding.countText.text = sec.toString()
                }
            }
        }

        // Each emitted list replaces the adapter's data.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // Only true closes the activity; false just logs.
        viewModel.finished.observe(viewLifecycleOwner) { finished ->
            if (finished) {
                Logger.log(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 49))
                requireActivity().finish()
            } else {
                Logger.log(hBslf.ooooo0(byteArrayOf(), 147))
            }
        }

        // The tap is ignored unless at least one item is checked; both branches pass the whole
        // list, checked and unchecked alike.
        binding.actionText.click {
            val hasSelected = adapter.items.any { it.isChecked }
            if (!hasSelected) {
                Logger.log(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 15))
                return@click
            }

            if (mode == PickerMode.NullKey) {
                Logger.log(hBslf.ooooo0(byteArrayOf(), 58))
                viewModel.startPreview(requireContext(), adapter.items)

            } else {
                Logger.log(hBslf.ooooo0(byteArrayOf(), 97))
                viewModel.startSelect(requireContext(), adapter.items)

            }
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        setupRecyclerView()
        initObserver()
        // The activity is held weakly so the view model keeps no strong reference to it; the flag
        // tells it whether preview mode applies.
        viewModel.initialize(
            WeakReference(requireActivity()),
            mode == PickerMode.NullKey
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // With no animator, notifyItemChanged after a toggle rebinds the cell without a change
            // animation.
            itemAnimator = null
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@PickerFragment.adapter
            // The item's isChecked is flipped in place, then only that cell is rebound and the
            // full list is reported so the view model can recompute its state.
            this@PickerFragment.adapter.setOnItemClickListener { a, view, pos ->
                val item = a.data[pos] as PickerItem
                item.isChecked = !item.isChecked
                this@PickerFragment.adapter.notifyItemChanged(pos)
                viewModel.onSelectionChanged(this@PickerFragment.adapter.items)
            }
            addItemDecoration(
                GridSpacingDecoration(
                    3,
                    (2.0f * AppContext.getContext().resources.displayMetrics.density + 0.5f).toInt(),
                    true
                )
            )
            setOnRecyclerViewScrollStateListener(
                RecyclerViewScrollListener(
                    this
                )
            )

        }

    }

    /**
     * Pauses image requests while the list scrolls fast and resumes them once it slows, using the
     * view's context.
     */
    class RecyclerViewScrollListener(
        val recyclerView: RecyclerPreloadView
    ) :
        ScrollStateListener {
        override fun onScrollFast() {
            PreloadManager.requestManager(recyclerView.context).pauseRequests()
        }

        override fun onScrollSlow() {
            PreloadManager.requestManager(recyclerView.context).resumeRequests()
        }
    }
}
