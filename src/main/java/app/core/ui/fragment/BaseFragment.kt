package app.core.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.ui.DelegateBuilder

/**
 * 基础Fragment：创建时由子类配置其委托（[initDelegate]），[shouldKeepState] 为 false 时不保留子 Fragment 的状态
 */
abstract class BaseFragment : Fragment() {

    /** [initDelegate] 中由 [DelegateBuilder.build] 填入 */
    var delegateConfig: DelegateBuilder.Config? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!shouldKeepState()) outState.remove(CHILD_FRAGMENTS_KEY)
    }

    open fun shouldKeepState(): Boolean = true

    open fun initDelegate() {}

    private companion object {
        const val CHILD_FRAGMENTS_KEY = "android:support:fragments"
    }
}
