package app.binding.generated.nodes

/** 加载结束 */
object EmptyMarker : PopupDefaults()
