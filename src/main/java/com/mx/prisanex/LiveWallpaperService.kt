package com.mx.prisanex

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.logging.facade.LogManager
import app.wallpaper.state.WallpaperStatus
import app.wallpaper.TouchHighlighter

class LiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    private val renderer: LogManager.TaggedLogger
        get() = LogManager.getLogger(app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 161))

    inner class WallpaperEngine : Engine() {
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            val statusManager = WallpaperStatus

            statusManager.notifyWallpaperChanged()

            renderer.debug("${com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 75)}$isPreview]")

            if (isPreview) {
                Analytics.logEventDirect(
                    app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 15),
                    mapOf(app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 211) to com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 55))
                )

                Analytics.logEventDirect(
                    com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 111),
                    mapOf(
                        app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 236) to
                                statusManager.controller?.isEnabled.toString(),
                        com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 19) to
                                statusManager.controller?.getLabel().toString()
                    )
                )

                val canvas = holder?.lockCanvas() ?: return
                statusManager.controller?.homeDrawable
                    ?.apply {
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

            TouchHighlighter.onTouchEvent(event, this@LiveWallpaperService) {
                val canvas = surfaceHolder?.lockCanvas() ?: return@onTouchEvent

                statusManager.controller?.loadDrawable(this@LiveWallpaperService)?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                statusManager.controller?.previewDrawable?.draw(canvas)

                if (statusManager.controller?.isVisible == true) {
                    statusManager.controller?.contentDrawable?.apply {
                        statusManager.controller?.getContentBounds(this@LiveWallpaperService)?.let { setBounds(it) }
                        draw(canvas)
                    }
                }

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            val isOwnWallpaper = isVisible && WallpaperStatus.isOwnWallpaper(
                this@LiveWallpaperService
            )
            renderer.debug("${app.codec.strings.runtime.text.StringDecoder.decodeString(byteArrayOf(), 163)}$isOwnWallpaper]")

            if (isOwnWallpaper) {
                val statusManager = WallpaperStatus

                val canvas = surfaceHolder?.lockCanvas() ?: return
                statusManager.controller?.loadDrawable(this@LiveWallpaperService)?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                statusManager.controller?.previewDrawable?.apply {
                    setBounds(statusManager.controller?.getPreviewBounds(this@LiveWallpaperService)!!)
                    draw(canvas)
                }

                if (statusManager.controller?.isVisible == true) {
                    statusManager.controller?.contentDrawable?.apply {
                        setBounds(statusManager.controller?.getContentBounds(this@LiveWallpaperService)!!)
                        draw(canvas)
                    }
                }

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }
    }
}
