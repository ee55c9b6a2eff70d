/*
 * Asks preloadCallback for more data when a reported position is within preloadOffset of the
 * start, as long as preloading is enabled and no load is flagged as in progress.
 */
package app.adapter.drag

import app.adapter.base.quick.core.listener.LoadMoreCallback
import app.adapter.base.quick.core.listener.PreloadListener
import app.adapter.base.quick.core.QuickAdapter

open class PreloadHelper(baseQuickAdapter: QuickAdapter<*, *>) : PreloadListener {

    var preloadEnabled = false
    var preloadCallback: LoadMoreCallback? = null
    var loadingInProgress = false
    var preloadOffset = 1

    fun onPositionChanged(position: Int) {
        if (preloadEnabled && !loadingInProgress) {
            // With the default offset of 1, positions 0 and 1 trigger a load and position 2 does
            // not.
            if (position <= preloadOffset) {
                preloadCallback?.onLoadMore()
            }
        }
    }

}
