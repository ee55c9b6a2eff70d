/*
 * Hosts a two-tab pager screen and wires its header and tab-bar buttons to a CleanerViewModel
 * shared at activity scope. onInitialize builds the tab indicator, fills the pager with one
 * PictureListFragment per tabs entry, then moves to the page that matches the current UiEvents
 * value. Selection state flows from the view model's LiveData into the header and status row
 * through observers registered in bindListeners. The left icon either navigates at once or first
 * goes through a selector dialog and a storage permission request that depends on the Android
 * version.
 */
package app.cleaner.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import app.codec.strings.StringDecoder
import app.feature.home.tabs.TabIndicatorHelper
import app.format.UiEvents
import app.format.mode.Mode
import app.media.ui.SelectorFragment
import app.memcache.MemoryCache
import app.nav.view.hide
import app.nav.view.makeVisible
import app.nav.view.navigate
import app.nav.view.setClickAction
import app.nav.view.showToast
import app.prefs.model.KeyBase
import app.ui.databinding.TabPagerBinding
import com.axh.mfsmxc.R
import com.mv.bl.TextDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import ui.base.BaseFragment
import unnamed.PermissionHelper

class StorageSetupFragment :
    BaseFragment<TabPagerBinding, CleanerViewModel>(R.layout.jv2) {

    /**
     * Created as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED. On return from settings it rechecks all-files access
     * and continues only if access was granted, so a refusal ends with no feedback.
     */
    private val storageSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Environment.isExternalStorageManager()) {
                openAllFilesAccess()
            }
        }

    /**
     * The list order must match titles, since openAllFilesAccess picks an entry by the pager's
     * current item.
     */
    private val tabs: List<Pair<Int, KeyBase>> = listOf(
        0 to KeyBase.NullKey,
        1 to KeyBase.EmptyKey
    )

    /**
     * Lazy because getString needs an attached context, which is not available while properties
     * are initialized.
     */
    private val titles: List<String> by lazy {
        listOf(
            getString(R.string.mfe),
            getString(R.string.p3c)
        )
    }

    /**
     * Built once per fragment instance, so each page keeps the KeyBase it was created with.
     */
    private val pages: List<PictureListFragment> by lazy {
        tabs.map { PictureListFragment.newInstance(it.second) }
    }

    private val fragmentAdapter by lazy {
        PageFragmentAdapter(childFragmentManager, lifecycle)
    }

    /**
     * Activity scope lets this fragment share one view model instance and its LiveData with any
     * other fragment that asks the activity's provider.
     */
    override fun createViewModel(): CleanerViewModel =
        ViewModelProvider(requireActivity()).get(CleanerViewModel::class.java)

    override fun bindListeners() {
        binding.rightIcon.setClickAction { requireActivity().finish() }

        // When the view model already reports storage permission, the selector dialog is skipped.
        binding.leftIcon.setClickAction {
            if (viewModel.hasStoragePermission(requireContext())) {
                openAllFilesAccess()
            } else {
                showPermissionDialog()
            }
        }

        binding.titleLabel.setClickAction {
            viewModel.toggleSelectionMode()
        }

        // With nothing selected this passes true. With items selected it passes false only when
        // all are selected. For example, 3 of 5 selected gives true, and 5 of 5 gives false.
        binding.tabBarBinding.selectAllRow.setClickAction {
            if ((viewModel.selectedItemsLiveData.value?.size ?: 0) > 0) {
                if (viewModel.isAllSelected()) {
                    viewModel.scanStorage(false)
                } else {
                    viewModel.scanStorage(true)
                }
            } else {
                viewModel.scanStorage(true)
            }
        }

        binding.tabBarBinding.deleteButton.setClickAction {
            // An empty or null selection shows a toast and returns before the view model is
            // called.
            if ((viewModel.selectedItemsLiveData.value?.size ?: 0) == 0) {
                showToast(UiEvents.INSTANCE.getString(R.string.mus))
                return@setClickAction
            }
            // The item lists are passed with empty lists as fallbacks, not the selection list
            // itself.
            val selected = viewModel.cacheItemsLiveData.value ?: mutableListOf()
            val residual = viewModel.secondaryItemsLiveData.value ?: mutableListOf()
            viewModel.deleteSelectedFiles(selected, residual) { success ->

                if (success) {
                    showToast(UiEvents.INSTANCE.getString(R.string.x0w))
                } else {
                    showToast(getString(R.string.jx))
                }
                // postValue lets these updates be made from whichever thread runs the callback,
                // and observers receive them later on the main thread.
                viewModel.progressLiveData.postValue(success)
                viewModel.selectedItemsLiveData.postValue(mutableListOf())
            }
        }

        binding.tabBarBinding.cleanButton.setClickAction {
            if ((viewModel.selectedItemsLiveData.value?.size ?: 0) == 0)  {
                showToast(getString(R.string.we4))
                return@setClickAction
            }
            val selected = viewModel.cacheItemsLiveData.value ?: mutableListOf()
            val residual = viewModel.secondaryItemsLiveData.value ?: mutableListOf()

            viewModel.deleteFilesAndNotify(selected, residual) { deleted ->

                if (deleted) {
                    showToast(getString(R.string.brm))
                } else {
                    showToast(getString(R.string.ezj))
                }
                // This mirrors the delete flow, but the result goes to scanningLiveData rather
                // than progressLiveData.
                viewModel.scanningLiveData.postValue(deleted)
                viewModel.selectedItemsLiveData.postValue(mutableListOf())

            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not duplicated when the view is recreated.
        viewModel.selectionModeLiveData.observe(viewLifecycleOwner) { selectionMode ->
            if (selectionMode) {
                binding.titleLabel.text = getString(R.string.ct1)
                binding.leftIcon.hide()
                binding.tabBarBinding.statusLayout.makeVisible()
            } else {
                binding.titleLabel.text = getString(R.string.ygv)
                binding.leftIcon.makeVisible()
                binding.tabBarBinding.statusLayout.hide()
            }
        }

        viewModel.selectedItemsLiveData.observe(viewLifecycleOwner) {
            binding.tabBarBinding.selectedCountText.text =
                String.format(getString(R.string.h9h), it.size)
            if (viewModel.isAllSelected()) {
                binding.tabBarBinding.statusIcon.setImageResource(R.drawable.v0f)
                binding.tabBarBinding.statusText.text = getString(R.string.zox)
            } else {
                binding.tabBarBinding.statusIcon.setImageResource(R.drawable.ojc)
                binding.tabBarBinding.statusText.text = getString(R.string.uzb)
            }
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        setupIndicator()
        // The pager must have its adapter and pages before syncPagerToMode calls setCurrentItem.
        setupPager()
        initObserver()
        syncPagerToMode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun syncPagerToMode() {
        val mediaType = UiEvents.INSTANCE.events.value
        // EmptyKey selects page 1, and any other value, including null, selects page 0.
        val targetIndex = when (mediaType) {
            KeyBase.EmptyKey -> 1
            else -> 0
        }
        binding.viewPager.setCurrentItem(targetIndex, true)
    }

    private fun setupIndicator() {
        TabIndicatorHelper.bindIndicator(
            context = requireContext(),
            viewPager = binding.viewPager,
            indicator = binding.magicIndicator,
            titles = titles
        )
    }

    private fun setupPager() {
        binding.viewPager.apply {
            // Two matches the number of pages, so both pages stay alive while the user switches
            // tabs.
            offscreenPageLimit = 2
            adapter = fragmentAdapter
        }
        fragmentAdapter.replaceFragments(pages)
    }

    // R+ needs all-files access via settings; M+ uses runtime permissions; older versions are granted.
    private fun requestStoragePermission(callback: Consumer<Boolean>) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // On this branch the callback runs only when access is already granted; otherwise
                // the answer arrives through storageSettingsLauncher instead.
                if (Environment.isExternalStorageManager()) {
                    callback.accept(true)
                } else {
                    val intent = Intent(
                        TextDecoder.decode(byteArrayOf(), 21)
                    )
                    storageSettingsLauncher.launch(intent)
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                PermissionHelper.requestPermissions(
                    requireContext(),
                    arrayOf<String>().copyOf(2) as Array<String>
                ) { status ->
                    callback.accept(status == Mode.Granted)
                }
            }

            else -> callback.accept(true)
        }
    }

    private fun openAllFilesAccess() {
        // Stores the KeyBase of the visible tab before navigating; for example, page 1 stores
        // KeyBase.EmptyKey.
        MemoryCache.getInstance().put(
            TextDecoder.decode(byteArrayOf(), 128),
            tabs[binding.viewPager.currentItem].second
        )
        requireContext().navigate(

            StringDecoder.decodeString(byteArrayOf(), 62)

        )

    }

    /**
     * Suppressed because the Disposable returned by subscribeBy is not kept.
     */
    @SuppressLint("CheckResult")
    private fun showPermissionDialog() {
        SelectorFragment().showForResult(
            childFragmentManager,
            StringDecoder.decodeString(byteArrayOf(), 114)
        )
            .subscribeBy { result: Int ->
                if (result == 1)
                    // Only a result of 1 starts the permission request, and only a granted answer
                    // continues to openAllFilesAccess.
                    requestStoragePermission { granted ->
                        if (granted) openAllFilesAccess()
                    }
            }
    }
}
