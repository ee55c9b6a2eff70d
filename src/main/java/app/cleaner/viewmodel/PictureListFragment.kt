/*
 * Shows one page of selectable items held in a CleanerViewModel shared through the activity, so
 * every fragment on that activity reads and changes the same selection state. The page kind is
 * rebuilt from arguments: the EmptyKey page renders secondaryItemsLiveData and the NullKey page
 * renders cacheItemsLiveData. A tap either toggles the item's selection and asks the view model to
 * recollect the selection, or opens a preview, depending on selection mode. When progress or
 * scanning turns true, selected rows are dropped and the rest is posted back to that page's live
 * data, which resubmits the list.
 */
package app.cleaner.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.prefs.model.KeyBase
import app.preview.dialog.PhotoPreviewDialog
import app.sync.repository.SyncRepository
import app.ui.databinding.PreloadRecyclerBinding
import com.axh.mfsmxc.R
import com.mv.bl.fRco
import ui.base.BaseFragment

class PictureListFragment : BaseFragment<PreloadRecyclerBinding, CleanerViewModel>(
    R.layout.q11
) {
    // 页面类别存于arguments，页面被系统重建时随之还原
    val type: KeyBase by lazy { if (requireArguments().getBoolean(ARG_VIDEO)) KeyBase.EmptyKey else KeyBase.NullKey }

    // 使用lazy委托懒加载适配器实例
    private val adapter by lazy { DetailAdapter(type) }

    // 使用伴生对象提供实例化方法
    companion object {
        /**
         * Stores true only for EmptyKey, so newInstance(KeyBase.NullKey) stores false and any key
         * other than EmptyKey is read back as NullKey.
         */
        private const val ARG_VIDEO = "video"

        // 根据传入的参数创建PictureListFragment实例
        fun newInstance(type: KeyBase) = PictureListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_VIDEO, type == KeyBase.EmptyKey) }
        }
    }

    /**
     * 获取ViewModel
     *
     * @return CleanerViewModel 返回清理器的ViewModel实例
     */
    override fun createViewModel() = ViewModelProvider(requireActivity())[CleanerViewModel::class.java]

    override fun initView() {
        super.initView()
        setupRecycler()   // 初始化RecyclerView

        // 设置数据监听
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            adapter = this@PictureListFragment.adapter

            this@PictureListFragment.adapter.setEmptyView(R.layout.p2)

            if (itemAnimator != null) {
                // 关闭条目刷新动画
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // With no animator, changed rows redraw in place when notifyItemChanged runs.
                itemAnimator = null
            }

            // 添加滚动监听器
            setOnRecyclerViewScrollStateListener(ScrollListener(this))
        }

        // 当适配器中的项被点击时的回调(适配器，视图，索引)
        adapter.setOnItemClickListener { adapter, _, position ->
            // 将点击的项转换为可选择项类型
            val item = adapter.data[position] as SelectableItem

            // 获取视图模型
            val viewModel = getViewModel()

            // Only an explicit true counts as selection mode; a null value falls through to the
            // preview branch.
            if (viewModel.selectionModeLiveData.value == true) {
                // 如果viewModel获取的实时数据中的值为真值，就执行

                // 切换的项的选中状态
                item.isSelected = !item.isSelected

                // 通知适配器项已更改
                this@PictureListFragment.adapter.notifyItemChanged(position)

                // 切换选择状态
                getViewModel().collectSelectedItems()
            } else {
                // 进入预览
                PhotoPreviewDialog(item).show(childFragmentManager, fRco.IiILlLi1liL(byteArrayOf(), 225))
            }
        }
    }

    override fun initObserver() {
        // 根据type的值，观察不同的数据源并交给ViewModel处理
        when (type) {
            // NullKey pages pass every record emission to removeItems, other pages pass every item
            // emission to selectItems, and this repeats on each repository update while the view
            // lives.
            KeyBase.NullKey -> {
                SyncRepository.getAllRecords().observe(viewLifecycleOwner) {
                    getViewModel().removeItems(it)
                }
            }

            else -> {
                // 数据初始化
                SyncRepository.getAllItems().observe(viewLifecycleOwner) {
                    getViewModel().selectItems(it)
                }
            }
        }

        // 观察全选状态
        getViewModel().selectAllLiveData.observe(viewLifecycleOwner) {
            // 遍历项目列表，用于切换各个项目的中选和未选状态
            for (item in adapter.items) {
                // Every current row gets the same flag, so the whole list is redrawn rather than
                // single positions.
                item.isSelected = it  // 设置选中状态
            }
            adapter.notifyDataSetChanged()
        }

        // 观察viewModel中媒体文件清理，一旦数据存在变化就会立即更新UI
        getViewModel().secondaryItemsLiveData.observe(viewLifecycleOwner) {
            // 只处理视频图片相关类型数据
            if (type == KeyBase.EmptyKey) {
                // 更新适配器的数据集
                adapter.submitList(it)
            }
        }

        // 观察viewModel中缓存清理，一旦数据存在变化就会立即更新UI
        getViewModel().cacheItemsLiveData.observe(viewLifecycleOwner) {
            // 只处理关联缓存相关类型数据
            if (type == KeyBase.NullKey) {
                // 更新适配器的数据集
                adapter.submitList(it)
            }
        }

        // 观察selectionModeLiveData字段数据的变化，判断是否处于开启选择模式
        getViewModel().selectionModeLiveData.observe(viewLifecycleOwner) {
            // 退出选择模式时清除所有项目的选中状态
            if (it == false) {
                // Only leaving selection mode clears flags; entering keeps existing selections,
                // and the adapter is told the mode either way.
                for (item in adapter.items) {
                    item.isSelected = false
                }
            }

            adapter.setShowImages(it)
        }

        // 观察progressLiveData的值，为true时移除被选中的项目
        getViewModel().progressLiveData.observe(viewLifecycleOwner) {
            // A false emission does nothing; on true, rows are matched by isSelected at this
            // moment, so an item toggled after this runs is kept.
            if (it) {
                // 已删除的SelectableItem列表
                // 遍历项目列表，将所有被选中的项目添加到要删除的列表中
                val selectedItems = adapter.items.filter { item -> item.isSelected }

                // 从项目列表中删除所有被选中的项目
                adapter.items.removeAll(selectedItems)

                when (type) {
                    KeyBase.EmptyKey -> {
                        // postValue delivers later on the main thread, so the list is resubmitted
                        // to the adapter by the secondaryItemsLiveData observer after this one
                        // returns.
                        getViewModel().secondaryItemsLiveData.postValue(adapter.items)
                    }
                    else -> {
                        getViewModel().cacheItemsLiveData.postValue(adapter.items)
                    }
                }
            }
        }

        // 观察scanningLiveData的值，为true时移除被选中的项目
        getViewModel().scanningLiveData.observe(viewLifecycleOwner) {
            // Repeats the progress steps exactly, so a selection is removed whichever of the two
            // flags turns true first.
            if (it) {
                // 已删除的SelectableItem列表
                // 遍历项目列表，将所有被选中的项目添加到要删除的列表中
                val selectedItems = adapter.items.filter { item -> item.isSelected }

                // 从项目列表中删除所有被选中的项目
                adapter.items.removeAll(selectedItems)

                when (type) {
                    KeyBase.EmptyKey -> {
                        getViewModel().secondaryItemsLiveData.postValue(adapter.items)
                    }
                    else -> {
                        getViewModel().cacheItemsLiveData.postValue(adapter.items)
                    }
                }
            }
        }
    }

    /**
     * Nothing is loaded here; items arrive only through the observers registered in initObserver.
     */
    override fun initData() {}
}
