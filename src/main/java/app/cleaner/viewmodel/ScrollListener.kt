/*
 * Pauses all image requests for the preload view's context while the list scrolls fast and resumes
 * them once scrolling slows, so thumbnails load only at readable speeds.
 */
package app.cleaner.viewmodel

import com.bumptech.glide.Glide as ImageLoader
import com.luck.picture.lib.interfaces.OnRecyclerViewScrollStateListener as ScrollStateListener
import com.luck.picture.lib.widget.RecyclerPreloadView

// 自定义的滚动状态监听器，用于控制图片请求的暂停和恢复
class ScrollListener(val view: RecyclerPreloadView) : ScrollStateListener {

    override fun onScrollFast() {
        // 调用 pauseRequests 暂停图片请求
        ImageLoader.with(view.context).pauseRequests()
    }

    override fun onScrollSlow() {
        // 调用 resumeRequests 恢复图片请求
        ImageLoader.with(view.context).resumeRequests()
    }
}
