package app.core.ui

import app.core.ui.fragment.BaseFragment

/** 为 [BaseFragment] 配置委托：是否与宿主共享 ViewModel、是否启用 */
class DelegateBuilder private constructor(private val fragment: BaseFragment) {

    class Config(val sharedModel: Boolean, val enabled: Boolean)

    private var sharedModel = false
    private var enabled = false

    fun sharedModel(shared: Boolean) = apply { sharedModel = shared }

    fun enabled(enabled: Boolean) = apply { this.enabled = enabled }

    fun build(): Config = Config(sharedModel, enabled).also { fragment.delegateConfig = it }

    companion object {
        @JvmStatic
        fun of(fragment: BaseFragment) = DelegateBuilder(fragment)
    }
}
