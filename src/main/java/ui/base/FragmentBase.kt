/*
 * Provides a dialog fragment that inflates a data-bound layout in onCreateView, calls setupViews
 * then setupObservers in onViewCreated, and unbinds in onDestroy. onCreateDialog builds the inner
 * FullscreenDialog, which reads the fragment's width, height, gravity, isFullscreen and
 * configureWindow to style its window. Results travel through one lazily created
 * ResultDialogController: showForResult returns its Observable, and publishResult or
 * completeWithResult push Int values into it. The dialog is made non-cancelable, so it closes
 * through explicit dismiss calls.
 */
package ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.binding.third.StatusBarHelper
import app.binding.ui.support.result.ResultDialogController
import app.binding.ui.support.result.ResultDialogControllerImpl
import io.reactivex.rxjava3.core.Observable

open class FragmentBase<B : ViewDataBinding>(
    private val layoutRes: Int
) : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /** Dialog 窗口宽高与对齐方式，子类可重写 */
    open val width: Int = WindowManager.LayoutParams.MATCH_PARENT
    /**
     * Width and height are passed to Window.setLayout when the dialog is created; the MATCH_PARENT
     * defaults fill the screen.
     */
    open val height: Int = WindowManager.LayoutParams.MATCH_PARENT
    /**
     * NO_GRAVITY means the window's gravity is left as it is; any other value is applied.
     */
    open fun getGravity(): Int = Gravity.NO_GRAVITY

    /** 点击外部是否关闭 Dialog：true=点击外部可关闭；false=点击外部无效 */
    open var isCanceledOnTouchOutside = false

    /** 为 false 时给窗口添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS */
    open val isFullscreen = false

    // 返回值setting（首次使用时创建）
    private var resultController: ResultDialogController<Int>? = null

    /**
     * The controller is created once and then reused, so showForResult and publishResult work on
     * the same instance. Subclasses can supply a different one through createResultController.
     */
    private fun obtainResultController(): ResultDialogController<Int>? {
        if (resultController == null) {
            resultController = createResultController()
        }
        return resultController
    }

    open fun createResultController(): ResultDialogController<Int> {
        return ResultDialogControllerImpl(this)
    }

    // ========== 结果发布 ==========
    /** 子类调用此方法发布结果 */
    open fun publishResult(result: Int) {
        obtainResultController()?.publish(result)
    }

    /** 便捷方法：发布结果并自动关闭 */
    fun completeWithResult(result: Int) {
        // The result is published first, then the dialog is dismissed; dismissAllowingStateLoss
        // still dismisses after the host's state has been saved.
        publishResult(result)
        dismissAllowingStateLoss()
    }

    /** 调用方使用此方法显示 Dialog 并获取结果 */
    fun showForResult(
        fragmentManager: FragmentManager,
        tag: String?
    ): Observable<Int> {
        // Subscribers to the returned Observable receive the values later passed to publishResult.
        return obtainResultController()!!.show(fragmentManager, tag, this)
    }

    /**
     * Dialog children 尝试修改Dialog参数
     */
    open fun configureWindow(window: android.view.Window) {}

    open fun setupViews() {}

    open fun setupObservers() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context
        return if (ctx != null) {
            // The dialog uses the fragment's theme. Both the dialog and the fragment are marked
            // non-cancelable, so the back key does not cancel it.
            FullscreenDialog(ctx, theme).apply {
                setCanceledOnTouchOutside(isCanceledOnTouchOutside)
                setCancelable(false)
                // 禁止系统自动取消，只允许手动控制
                this@FragmentBase.setCancelable(false)
            }
        } else {
            // Without a context, the default dialog is used, which skips the FullscreenDialog
            // window setup.
            super.onCreateDialog(savedInstanceState)
        }
    }

    // ========== Content View 的创建与解绑 ==========
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Ties binding expressions to the fragment's lifecycle, so LiveData in the layout updates
        // only while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is unbound and its owner cleared so it no longer holds the fragment.
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The binding is already assigned here, and views are set up before observers start.
        setupViews()
        setupObservers()
    }

    /**
     * 内部类（非静态）可直接访问外部类的成员
     * 处理 Dialog 窗口参数（尺寸、位置、背景等）
     */
    inner class FullscreenDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        /**
         * Runs once when the dialog is created, setting background, size, clipping, gravity and
         * flags on the window before the subclass hook.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                // 1. 透明背景
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

                // 2. 设置 Dialog尺寸
                setLayout(width, height)

                // 3. API 22 及以上：按 Outline 裁剪窗口
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }

                // 4. 设置Dialog对齐方式
                if (getGravity() != android.view.Gravity.NO_GRAVITY) {
                    // getGravity is called twice, so an override should return the same value each
                    // time.
                    setGravity(getGravity())
                }

                // 5. 非全屏模式下：由窗口绘制系统栏背景
                if (!isFullscreen) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }

                // Called last, so a subclass can override any size, gravity or flag set above.
                this@FragmentBase.configureWindow(this)
            }
        }

        /**
         * Runs each time the dialog starts, after onCreate. The window layout is first handed to
         * StatusBarHelper, then any decorView padding is cleared so the content reaches the window
         * edges.
         */
        override fun onStart() {
            super.onStart()

            window?.apply {
                // 1. 交给 StatusBarHelper 调整窗口布局
                StatusBarHelper.makeLayoutFullscreen(this)

                // 2. 移除 decorView 的默认 padding
                val decorView = this.decorView
                val paddingValue = 0
                decorView.setPadding(
                    paddingValue,
                    paddingValue,
                    paddingValue,
                    paddingValue
                )
            }
        }
    }
}
