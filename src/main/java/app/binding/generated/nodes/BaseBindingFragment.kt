/*
 * Builds each screen's data binding and view model by reflection from its two type arguments, then
 * drives a loading overlay and a once-per-view data load. onCreateView inflates the binding class
 * named by type argument 0. onViewCreated gets a view model of type argument 1 and observes its
 * load state, which shows or hides the overlay or passes a message to onShowMessage. onResume,
 * onHiddenChanged and setUserVisibleHint update shared visibility and resume flags, and
 * tryLoadData calls onLoadData once when both hold. onDestroyView clears those flags and the view
 * cache, so a rebuilt view loads again.
 */
package app.binding.generated.nodes

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.overlay.MessageOverlay
import app.core.ui.DelegateBuilder
import app.core.ui.fragment.BaseFragment
import app.support.strings.codec.impl.TextDecoder
import com.mv.bl.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 基础Fragment
 * 封装ViewModel、DataBinding
 * 可覆写方法
 */
abstract class BaseBindingFragment<T : ViewDataBinding, M : BaseViewModel> : BaseFragment() {

    /**
     * 获取ViewBinding
     *
     * @return 返回封装后的ViewBinding
     */
    lateinit var binding: T

    /**
     * 获取ViewModel
     *
     * @return 返回封装后的ViewModel
     */
    lateinit var viewModel: M

    /**
     * 是否已加载数据
     */
    private var dataLoaded = false

    /**
     * 界面是否对用户可见
     */
    private var userVisible = false

    /**
     * 是否已经执行setUserVisibleHint
     *
     * @return 是否已经执行setUserVisibleHint
     */
    private var userVisibleHintSet = false

    /**
     * 是否已执行onResume
     */
    private var resumed = false

    /**
     * 加载提示组件
     *
     * @return  加载提示组件
     */
    private var loadingDialog: MessageOverlay? = null

    /**
     * 监听ViewModel的livedata
     */
    private fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view and is registered
        // again for each new view through onViewCreated.
        viewModel.getLoadState().observe(viewLifecycleOwner) { state: PopupDefaults ->
            handleState(state)
        }
    }

    /**
     * 判断状态并分发到各自的方法
     *
     * @param state 状态类型
     */
    private fun handleState(state: PopupDefaults) {
        // RootMarker shows the overlay and EmptyMarker hides it. A NamedValue hides it and
        // forwards its name only when that name is non-null. Any other state is ignored.
        if (state == RootMarker) {
            showLoading()
        } else if (state == EmptyMarker) {
            hideLoading()
        } else if (state is NamedValue) {
            hideLoading()
            state.name?.let { message ->
                onShowMessage(message)
            }
        }
    }

    /**
     * 将显示提示信息
     *
     * @param message 信息
     */
    open fun onShowMessage(message: String) {}

    /**
     * 显示加载中，可覆写text
     */
    fun showLoading(message: String = StringDecoder.decodeString(byteArrayOf(), 91)) {
        loadingDialog?.dismissed = false
        showLoadingDialog(message)
        loadingDialog?.dismissed = true
    }

    /**
     * 隐藏加载中
     */
    fun hideLoading() {
        loadingDialog?.dismissed = false
        dismissLoading()
    }

    /**
     * 隐藏加载弹窗
     */
    fun dismissLoading() {
        loadingDialog?.hide()
    }

    /**
     * 显示加载，使用自定义loading
     */
    fun showLoadingDialog(message: String = TextDecoder.decode(byteArrayOf(), 251)) {
        // The overlay is created on first use and reused after that; requireActivity throws if the
        // fragment is not attached.
        if (loadingDialog == null) {
            loadingDialog = MessageOverlay(requireActivity())
        }
        loadingDialog!!.showMessage(message)
    }

    /**
     * 展开ViewBinding
     *
     * @param inflater layout填充器
     * @param container 父容器
     * @return 填充界面
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // genericSuperclass is the direct superclass of the runtime class, so a subclass must
        // extend this class directly with concrete type arguments for the ParameterizedType and
        // Class casts to succeed.
        val type = javaClass.genericSuperclass
            ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 167))
        var root = try {
            val genericType = type as ParameterizedType
            val actualTypeArgument = genericType.actualTypeArguments[0]
                ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 200))
            // Looks up a method on the binding class that takes (LayoutInflater, ViewGroup,
            // boolean). It is invoked with a null receiver, so it must be static. Passing false
            // leaves the root unattached, and the fragment adds it itself.
            val inflate = (actualTypeArgument as Class<*>).getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 75),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            val invokeResult = inflate.invoke(null, inflater, container, false)
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 72))
            @Suppress("UNCHECKED_CAST")
            binding = invokeResult as T
            binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        }
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding setup is deferred to the next frame through Choreographer, so onBindingReady
        // runs after the view exists.
        postBindingReady()
    }

    /** 在下一帧回调中完成绑定 */
    private fun postBindingReady() = Choreographer.getInstance().postFrameCallback (::onFrameReady)

    /**
     * 准备完成
     *
     * @param frameTimeNanos 时间戳
     */
    private fun onFrameReady(frameTimeNanos: Long) {
        // The lifecycle owner must be set before subclass code runs, so that LiveData used in
        // layout expressions updates the views.
        binding.lifecycleOwner = this
        onBindingReady()
    }

    /**
     * 虚拟方法
     * 这里开始应该存在binding
     */
    open fun onBindingReady() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化 ViewModel
        try {
            val type = javaClass.genericSuperclass
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 68))
            val genericType = type as ParameterizedType
            // Index 1 is the M argument. ViewModelProvider(this) scopes the model to this
            // fragment, and any failure is caught and logged without assigning viewModel.
            val actualTypeArgument = genericType.actualTypeArguments[1]
                ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 15))
            @Suppress("UNCHECKED_CAST")
            val tClass = actualTypeArgument as Class<BaseViewModel>
            @Suppress("UNCHECKED_CAST")
            viewModel = ViewModelProvider(this).get(tClass) as M
            // 初始化监听
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun shouldUseSharedModel(): Boolean = false

    override fun shouldKeepState(): Boolean = false

    open fun isStandalone(): Boolean = false

    override fun initDelegate() {
        DelegateBuilder.of(this).apply {
            // Subclasses choose shared-model use by overriding shouldUseSharedModel; the value is
            // passed into the builder before build.
            sharedModel(shouldUseSharedModel())
            enabled(true)
            build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flags means a recreated view loads data again once it is resumed and
        // visible.
        binding.unbind()
        binding.lifecycleOwner = null
        dataLoaded = false
        userVisible = false
        userVisibleHintSet = false
        resumed = false
        viewDestroyed()
    }

    /** 子类可覆写 */
    open fun onViewReady() {}

    override fun onResume() {
        super.onResume()
        // Applies pending binding expressions at once so the views are current before any load
        // starts.
        binding.executePendingBindings()
        resumed = true
        // If setUserVisibleHint was never called, visibility falls back to whether the fragment is
        // hidden.
        if (!userVisibleHintSet) userVisible = !isHidden
        tryLoadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        tryLoadData()
    }

    private fun tryLoadData() {
        // For example, a visibility hint of true arriving before resume does nothing. The
        // following onResume sets resumed and loads once, and later hint changes do nothing until
        // onDestroyView clears dataLoaded.
        if (!dataLoaded && userVisible && resumed) {
            onLoadData()
            dataLoaded = true
        }
    }

    /**
     * 加载数据
     * 虚拟方法
     */
    open fun onLoadData(){}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        userVisibleHintSet = true
        tryLoadData()
    }

    /** 记录id-view */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 根据id获取view
     *
     * @param viewId view的id
     * @return view
     */
    open fun getViewById(viewId: Int): View? {
        // A cache hit returns at once. A miss searches the current view, and only non-null results
        // are cached, so failed lookups are tried again.
        viewCache[viewId]?.let { return it }
        return view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /** 清空view缓存 */
    open fun viewDestroyed() = viewCache.clear()
}
