package app.ui.base

/**
 * 页面信息：创建后初始化视图，并给出页面名称
 */
interface AppInfo {
    fun initViews()

    fun getPageName(): String
}
