/*
 * A live wallpaper whose engine paints drawables from a shared controller, reached through
 * WallpaperStatus.currentController, onto the wallpaper surface. When the surface is created it
 * notifies the status object and logs; in preview mode it also sends two analytics events and
 * paints the home drawable. Touches go to TouchHighlighter, whose callback repaints. Visibility
 * changes repaint only when the wallpaper is visible and reported as its own. Each repaint locks
 * the canvas, draws a full-surface drawable, then the preview drawable, then the content drawable
 * when the controller is visible, and posts the canvas.
 */
package com.mx.prisanex

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.logging.facade.LogManager
import app.wallpaper.live.state.AdEventReporter as WallpaperStatus
import app.wallpaper.TouchHighlighter

class LiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    /**
     * A get() property with no backing field, so every access calls LogManager.getLogger again.
     */
    private val renderer: LogManager.TaggedLogger
        get() = LogManager.getLogger(app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 161))

    inner class WallpaperEngine : Engine() {
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            // WallpaperStatus is an import alias used as an object, so this local is only a
            // shorter name for that shared object.
            val statusManager = WallpaperStatus

            statusManager.notifyWallpaperChanged()

            renderer.debug("${com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 75)}$isPreview]")

            // Analytics events and the home drawable are sent and painted only in preview mode.
            if (isPreview) {
                Analytics.logEventDirect(
                    app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 15),
                    mapOf(app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 211) to com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 55))
                )

                Analytics.logEventDirect(
                    com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 111),
                    mapOf(
                        app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 236) to
                                statusManager.currentController?.enabled.toString(),
                        com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 19) to
                                statusManager.currentController?.label.toString()
                    )
                )

                // lockCanvas returns null when the surface can't be drawn on; the return then
                // skips drawing and posting.
                val canvas = holder?.lockCanvas() ?: return
                statusManager.currentController?.homeDrawable
                    ?.apply {
                        // The bounds match the canvas, for example 0,0,1080,2400, so the drawable
                        // fills the whole surface.
                        setBounds(0, 0, canvas.width, canvas.height)
                        draw(canvas)
                    }
                holder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            renderer.debug(app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 127))

            WallpaperStatus.checkWallpaperStatus(this@LiveWallpaperService)
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)

            if (event == null) return
            val statusManager = WallpaperStatus

            // TouchHighlighter decides whether the repaint lambda runs; return@onTouchEvent leaves
            // only that lambda.
            TouchHighlighter.onTouchEvent(event, this@LiveWallpaperService) {
                val canvas = surfaceHolder?.lockCanvas() ?: return@onTouchEvent

                statusManager.currentController?.loadDrawable(this@LiveWallpaperService)?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                // No bounds are set here, so the preview drawable keeps whatever bounds it already
                // had.
                statusManager.currentController?.previewDrawable?.draw(canvas)

                if (statusManager.currentController?.visible == true) {
                    statusManager.currentController?.contentDrawable?.apply {
                        // Content bounds are applied only when getContentBounds returns non-null.
                        statusManager.currentController?.getContentBounds(this@LiveWallpaperService)?.let { setBounds(it) }
                        draw(canvas)
                    }
                }

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // The && short-circuits, so isOwnWallpaper is not called while the engine is hidden.
            val isOwnWallpaper = isVisible && WallpaperStatus.isOwnWallpaper(
                this@LiveWallpaperService
            )
            renderer.debug("${app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 163)}$isOwnWallpaper]")

            if (isOwnWallpaper) {
                val statusManager = WallpaperStatus

                val canvas = surfaceHolder?.lockCanvas() ?: return
                statusManager.currentController?.loadDrawable(this@LiveWallpaperService)?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                statusManager.currentController?.previewDrawable?.apply {
                    // The !! requires getPreviewBounds to be non-null whenever a preview drawable
                    // exists; a null throws here, after the canvas is locked.
                    setBounds(statusManager.currentController?.getPreviewBounds(this@LiveWallpaperService)!!)
                    draw(canvas)
                }

                if (statusManager.currentController?.visible == true) {
                    statusManager.currentController?.contentDrawable?.apply {
                        setBounds(statusManager.currentController?.getContentBounds(this@LiveWallpaperService)!!)
                        draw(canvas)
                    }
                }

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }
    }
}
