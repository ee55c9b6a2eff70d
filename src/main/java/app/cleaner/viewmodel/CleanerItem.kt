package app.cleaner.viewmodel

import app.media.entity.PhotoEntity
import app.media.entity.VideoEntity

/** 清理列表中的一项：一张图片或一段视频，以及它是否被选中 */
class CleanerItem {
    var photo: PhotoEntity? = null
    var video: VideoEntity? = null
    var isSelected: Boolean = false

    var entity: VideoEntity?
        get() = video
        set(value) {
            video = value
        }

    var isChecked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}

typealias MediaItem = CleanerItem

typealias SelectableItem = CleanerItem
