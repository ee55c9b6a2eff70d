package app.feature.web.page.ui

/** 网页路由的记录：路径、动作、扩展参数与是否需要登录 */
class WebFragment2 {
    var path: String = ""
    var action: String = ""
    var extra: String = ""
    var forceLogin: Boolean = false
}
