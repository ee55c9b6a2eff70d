package app.selector.lib.core.entity

/** 媒体库中的一个文件 */
class MediaItem(
    /** 可直接读取的地址：Android 10 起为 content uri，此前为文件路径 */
    val path: String,
    /** 文件路径 */
    val originPath: String,
    val fileName: String,
    /** 加入媒体库的时间，秒 */
    val dateAdded: Long,
    val size: Long,
    /** 时长，毫秒；图片为 0 */
    val duration: Long,
)
