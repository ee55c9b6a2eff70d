package app.wallpaper

import android.content.Context
import android.view.MotionEvent
import app.wallpaper.live.state.AdEventReporter

/** 壁纸上的触摸：按下与抬起时重绘，在预览图上抬起时交给点击监听 */
object TouchHighlighter {

    fun onTouchEvent(event: MotionEvent, context: Context, redraw: () -> Unit) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> redraw()
            MotionEvent.ACTION_UP -> {
                val config = AdEventReporter.currentController
                if (config != null && config.visible &&
                    config.getPreviewBounds(context).contains(event.x.toInt(), event.y.toInt())
                ) {
                    config.clickListener?.onClick(null)
                }
                redraw()
            }
        }
    }
}
