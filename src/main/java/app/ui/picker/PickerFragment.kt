package app.ui.picker

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.PickerMode
import app.common.util.ColorUtils
import app.core.data.DataHolder
import app.core.ui.base.BaseFragment
import app.core.ui.ext.click
import app.core.ui.ext.hide
import app.core.ui.ext.show
import app.core.util.AppContext
import app.core.util.Logger
import app.databinding.PickerBinding
import app.lib.image.PreloadManager
import app.lib.picture.decoration.GridSpacingDecoration
import app.lib.picture.listener.ScrollStateListener
import com.axh.mfsmxc.R
import com.luck.picture.lib.widget.RecyclerPreloadView
import com.lur.obf.hBslf
import java.lang.ref.WeakReference

class PickerFragment : BaseFragment<PickerBinding, CountdownState>(
    R.layout.fragment_picker
) {
    private var mode: PickerMode = PickerMode.Default

    private val adapter by lazy { PickerAdapter(mode) }

    override fun initViews() {
        binding.backButton.click { requireActivity().finish() }
        binding.cancelText.click { requireActivity().finish() }
        // Create the shared holder on first use, then read the mode from it
        if (DataHolder.instance == null) {
            DataHolder.instance = DataHolder()
        }
        mode = DataHolder.instance!!.get(hBslf.ooooo0(byteArrayOf(), 188)) as PickerMode
    }

    override fun createViewModel(): CountdownState {
        return ViewModelProvider(this).get(CountdownState::class.java)
    }

    override fun observeViewModel() {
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

        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }

        viewModel.finished.observe(viewLifecycleOwner) { finished ->
            if (finished) {
                Logger.log(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 49))
                requireActivity().finish()
            } else {
                Logger.log(hBslf.ooooo0(byteArrayOf(), 147))
            }
        }

        binding.actionText.click {
            val hasSelected = adapter.selectedItems.any { it.selected }
            if (!hasSelected) {
                Logger.log(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 15))
                return@click
            }

            if (mode == PickerMode.Default) {
                Logger.log(hBslf.ooooo0(byteArrayOf(), 58))
                viewModel.startPreview(requireContext(), adapter.selectedItems)

            } else {
                Logger.log(hBslf.ooooo0(byteArrayOf(), 97))
                viewModel.startSelect(requireContext(), adapter.selectedItems)

            }
        }
    }

    override fun onReady() {
        super.onReady()
        setupRecyclerView()
        observeViewModel()
        viewModel.initialize(
            WeakReference(requireActivity()),
            mode == PickerMode.Default
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@PickerFragment.adapter
            this@PickerFragment.adapter.setOnItemClickListener { a, view, pos ->
                val item = a.selectedItems[pos] as PickerItem
                item.selected = !item.selected
                this@PickerFragment.adapter.notifyItemChanged(pos)
                viewModel.onSelectionChanged(this@PickerFragment.adapter.selectedItems)
            }
            addItemDecoration(
                GridSpacingDecoration(
                    3,
                    (2.0f * AppContext.get().resources.displayMetrics.density + 0.5f).toInt(),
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

    class RecyclerViewScrollListener(
        val recyclerView: RecyclerPreloadView
    ) :
        ScrollStateListener {
        override fun onScrollStarted() {
            PreloadManager.get(recyclerView.context).resume()
        }

        override fun onScrollStopped() {
            PreloadManager.get(recyclerView.context).pause()
        }
    }
}
