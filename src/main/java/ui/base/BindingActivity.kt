/*
 * Hosts a data-bound screen whose window is made immersive, with optional light status bar icons,
 * before super.onCreate; the layout is then inflated through DataBindingUtil, and initData,
 * setupViews and setupObservers run in that order. The view model is built lazily by the subclass.
 * Every getResources call goes through getUnscaledResources, which can pin the font scale to 1.0
 * based on a flag looked up in ModuleConfigRegistry under AppInfo.name. Pause and resume are
 * forwarded to whatever listener sits in lifecycleListenerRef, and the pause of a finishing
 * activity triggers a one-time cleanup.
 */
package ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.info.AppInfo
import app.binding.info.ModuleConfigRegistry
import app.binding.third.StatusBarHelper
import app.binding.callback.ActivityLifecycleListener
import app.binding.generated.nodes.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutRes: Int
) : AppCompatActivity() {

    /**
     * createViewModel runs at most once per activity instance, on the first read of viewModel.
     */
    protected val viewModel: VM by lazy {
        createViewModel()
    }

    /**
     * Holds an untyped value; onPause and onResume call it only when it is an
     * ActivityLifecycleListener, and null or other types are ignored.
     */
    val lifecycleListenerRef = AtomicReference<Any?>()

    abstract fun createViewModel(): VM

    fun setBinding(binding: VB) {
        // 不保存绑定对象
    }

    open fun onCleanup() {
        // 子类可重写此方法进行清理工作
    }

    private var cleanedUp = false

    fun cleanup() {
        // The flag makes cleanup run onCleanup only on the first call; later calls do nothing.
        if (!cleanedUp) {
            cleanedUp = true
            onCleanup()
        }
    }

    fun applyStatusBarStyle(context: Context) {
        // A null from getLightStatusBar leaves the icons untouched, and a context that is not an
        // Activity has no effect.
        getLightStatusBar()?.let { light ->
            if (context is Activity) {
                StatusBarHelper.setLightStatusBarIcons(context.window, light)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle
        val window = window
        StatusBarHelper.makeImmersive(window)
        applyStatusBarStyle(this@BindingActivity)
        super.onCreate(savedInstanceState)
        // The binding returned for layoutRes is handed to setBinding before initData runs.
        setBinding(DataBindingUtil.setContentView(this, layoutRes))
        initData(savedInstanceState)
        setupViews()
        setupObservers()
    }

    open fun getLightStatusBar(): Boolean? = null

    /**
     * 统一初始化数据
     */
    abstract fun initData(bundle: Bundle?)

    open fun setupViews() {}
    open fun setupObservers() {}

    /**
     * 配置关闭字体缩放时，返回字体缩放固定为 1.0 的 Resources
     */
    override fun getResources(): Resources = getUnscaledResources()

    @Suppress("DEPRECATION")
    fun getUnscaledResources(): Resources {
        // A missing entry reads as null and defaults to true, which returns the normal resources;
        // only an explicit false pins the font scale.
        val isFontScale = ModuleConfigRegistry.get(AppInfo.name) as Boolean? ?: true
        return if (isFontScale) {
            super.getResources()
        } else {
            // A new configuration context is created on each call. For example, with a system font
            // scale of 1.3 and density 2.0, fontScale becomes 1 and scaledDensity becomes 2.0
            // instead of 2.6.
            createConfigurationContext(super.getResources().configuration).resources.apply {
                // 强制字体缩放为 1.0f（默认）
                configuration.fontScale = 1f
                // 按新的字体缩放重算 scaledDensity
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
            }
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleListenerRef.get()?.let { listener ->
            if (listener is ActivityLifecycleListener) {
                listener.onPause(this)
            }
        }
        // 只在 finish 时清理
        if (isFinishing) {
            cleanup()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleListenerRef.get()?.let { listener ->
            if (listener is ActivityLifecycleListener) {
                listener.onResume(this)
            }
        }
    }
}
