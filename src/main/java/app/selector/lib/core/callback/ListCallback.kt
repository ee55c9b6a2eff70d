package app.selector.lib.core.callback

import app.selector.lib.core.entity.MediaItem

/** 接收查询到的媒体列表 */
fun interface ListCallback {
    fun onResult(list: List<MediaItem>)
}
