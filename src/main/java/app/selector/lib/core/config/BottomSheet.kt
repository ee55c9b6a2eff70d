package app.selector.lib.core.config

/** 可查询的媒体类型 */
object BottomSheet {
    const val TYPE_PHOTO = 1
    const val TYPE_VIDEO = 2

    fun photoType(): Int = TYPE_PHOTO

    fun videoType(): Int = TYPE_VIDEO
}
