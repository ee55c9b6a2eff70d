package app.ui.base

/**
 * 可被统计的页面，给出页面名称
 */
interface UserInteractionTracker {
    val pageName: String
}
