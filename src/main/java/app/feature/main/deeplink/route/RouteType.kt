package app.feature.main.deeplink.route

import app.service.module.route.config.ActionKeys

/** 深度链接可带的动作，key 为链接路径中的动作名 */
enum class RouteType(val key: String) {
    STATUS(ActionKeys.Status.firstAction),
    LAUNCH(ActionKeys.Launch.secondAction),
    PAGE("page")
}
