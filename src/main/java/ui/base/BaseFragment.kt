package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.generated.nodes.BaseViewModel

/**
 * 基础Fragment，封装DataBinding与ViewModel
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutRes: Int
) : Fragment() {

    lateinit var binding: VB

    protected val viewModel: VM by lazy {
        createViewModel()
    }

    abstract fun createViewModel(): VM

    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupViews()
        bindListeners()
        onInitialize()
        initData()
    }

    /** 初始化控件 */
    open fun initView() {}

    open fun setupViews() {}

    /** 设置点击等监听 */
    open fun bindListeners() {}

    open fun onInitialize() {}

    /** 设置数据监听，由子类在需要时调用 */
    open fun initObserver() {}

    open fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }
}
