package app.common.lib.base.util.prefetch

import android.content.Context
import app.prefs.PreferenceStoreImpl

/** 初始化时在后台线程预先载入本地存储，避免首次读取阻塞主线程 */
object Prefetcher {

    fun prefetch(context: Context) {
        Thread { PreferenceStoreImpl.instance.getLong(context.packageName, 0L) }.start()
    }
}
