package app.binding.generated.nodes

/** 加载结束并显示提示信息 */
class NamedValue(val name: String?) : PopupDefaults()
