package app.media.model

import app.selector.lib.core.entity.MediaItem

/** 列表中的一个媒体文件及其勾选状态 */
class MediaItemHolder(var mediaItem: MediaItem? = null) {
    var isChecked: Boolean = false
}
