/*
 * Base activity that sets its content view through data binding and offers a view model created by
 * the subclass. initLayout must run before binding is read, because the lateinit field is unset
 * until then.
 */
package app.ui.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.activity.BaseActivity
import app.binding.activity.LaunchViewModel

abstract class BindingActivity<T : ViewDataBinding, VM: LaunchViewModel>: BaseActivity() {
    lateinit var binding: T
    /**
     * createViewModel runs only on the first access to viewModel.
     */
    val viewModel: VM by lazy { createViewModel() }

    /**
     * 创建 V M
     *
     * @return [VM]
     */
    abstract fun createViewModel(): VM

    /**
     * 初始化布局
     * 此处是DataBinding的初始化
     */
    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    abstract fun getLayoutId(): Int

    /**
     * 销毁时自动解除绑定
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        // Clearing the owner after unbind drops the binding's reference to the destroyed activity.
        binding.lifecycleOwner = null
    }

}
