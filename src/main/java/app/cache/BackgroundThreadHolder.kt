/*
 * Lazily creates and starts one HandlerThread on the first getThread call, then hands that same
 * running thread to every later caller.
 */
package app.cache

import android.os.HandlerThread
import com.mv.bl.StringDecoder

object BackgroundThreadHolder {

    // 获取不会阻塞主线程的 HandlerThread
    private val handlerThread: HandlerThread by lazy {
        HandlerThread(StringDecoder.decodeString(byteArrayOf(), 44)).apply {
            start()
        }
    }

    // 对外暴露的方法，获取 HandlerThread
    fun getThread(): HandlerThread {
        return handlerThread
    }
}
