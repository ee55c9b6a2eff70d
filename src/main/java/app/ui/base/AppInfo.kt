package app.ui.base

/** 页面：由 [BaseActivity.onCreate] 在初始化检查通过后调用 [initViews] 建立界面，并给出页面交互名 */
interface AppInfo : NamedPage {
    fun initViews()
}
