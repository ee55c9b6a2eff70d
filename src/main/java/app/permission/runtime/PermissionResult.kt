package app.permission.runtime

/**
 * 一次运行时权限申请的结果。
 * @property granted 全部权限均已授予
 * @property denied 有权限被拒绝且不再询问（只能去设置页开启）
 */
data class PermissionResult(val permissions: List<String>, val granted: Boolean, val denied: Boolean)
