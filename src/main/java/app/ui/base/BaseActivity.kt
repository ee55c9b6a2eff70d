/*
 * Base activity that runs a fixed startup sequence and gives subclasses a teardown hook that runs
 * once. onCreate calls onPrepare and then isInitAllowed. A false result is stored in validFlag,
 * finishSilently is called and initViews is skipped. Cleanup goes through cleanupOnce, from
 * onPause when the activity is finishing or from onDestroy, whichever comes first. The cleanedUp
 * flag keeps onCleanup to a single call.
 */
package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 基础Activity类，提供协程作用域和统一的生命周期管理
 */
abstract class BaseActivity : AppCompatActivity(), AppInfo, IBase {

    /**
     * 初始化检查结果，由isInitAllowed()决定
     */
    var validFlag = true
        /**
         * Only onCreate writes it, so it stays true until isInitAllowed has returned false.
         */
        private set

    /**
     * 可由外部替换的对象引用
     */
    var resultHolder = AtomicReference<Any>()

    /**
     * 标记清理操作是否已经执行过，防止重复清理
     */
    private var cleanedUp = false

    /**
     * Exposes the AndroidX lifecycle scope, imported under an alias so that this property can
     * reuse the same name.
     */
    val lifecycleScope: CoroutineScope get() = ownerLifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onPrepare(savedInstanceState)

        validFlag = isInitAllowed()
        // When the check fails, initViews is never called, so subclass code must not assume its
        // views were set up after a rejected start.
        if (!validFlag) {
            finishSilently()
            return
        }
        initViews()
    }

    abstract override fun initViews()

    override fun onDestroy() {
        super.onDestroy()
        cleanupOnce()
    }

    override fun onPause() {
        super.onPause()
        // 仅在Activity实际结束时才进行清理
        if (isFinishing) {
            cleanupOnce()
        }
    }

    /**
     * 只执行一次的清理操作，防止重复调用各种结果清理方法
     */
    private fun cleanupOnce() {
        if (!cleanedUp) {
            cleanedUp = true
            onCleanup()
        }
    }

    /**
     * 初始化检查未通过时结束Activity
     * 可由子类覆盖实现特定的退出逻辑
     */
    open fun finishSilently() {
        finish()
    }

    /**
     * 正常结束Activity
     * 可由子类覆盖实现特定的退出逻辑
     */
    open fun finishActivity() {
        finish()
    }

    /**
     * 初始化前检查
     * 可由子类覆盖实现特定的检查逻辑
     */
    open fun isInitAllowed(): Boolean = true


    /**
     * 在onCreate中、初始化检查之前调用，可用于处理savedInstanceState
     */
    open fun onPrepare(savedInstanceState: Bundle?) {

    }

    /**
     * 实际执行清理操作的方法，由cleanupOnce()调用
     */
    open fun onCleanup() {

    }

    /**
     * 返回页面名称
     */
    override fun getPageName(): String = ""
}
