/*
 * Fragment base whose view is the root of a data binding built by createBinding inside createView.
 * After onActivityCreated, setup waits one Choreographer frame. It then makes the fragment the
 * binding's lifecycle owner, invalidates all bindings and calls onBindingReady. onResume flushes
 * pending bindings, and onDestroyView unbinds and clears the owner.
 */
package app.ui.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * 基于数据绑定的Fragment基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : CachedViewFragment() {

    lateinit var binding: T


    /**
     * 返回0，视图由createBinding创建
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    companion object {
        private fun bindLifecycleOwner(fragment: BaseBindingFragment<*>, l: Long) {
            fragment.binding.lifecycleOwner = fragment
            fragment.binding.invalidateAll()
            fragment.onBindingReady()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * Lets callers check before touching binding, since reading an unset lateinit property throws.
     */
    fun isBindingInitialized() = this::binding.isInitialized

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBindingSetup()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun initViews() {
        //空实现
    }

    open fun onBindingReady() {
        //虚拟方法，子类可选覆盖
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    /**
     * 在下一帧设置绑定的生命周期所有者并通知绑定就绪
     */
    private fun scheduleBindingSetup() {
        // The callback runs on the next frame, so onBindingReady is called after onActivityCreated
        // has returned, not inside it.
        Choreographer.getInstance().postFrameCallback {
            bindLifecycleOwner(this, it)
        }
    }
}
