package app.binding.generated.nodes

/** 加载中 */
object RootMarker : PopupDefaults()
