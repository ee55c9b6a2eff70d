package app.preview.dialog

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.SeekBar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Plays the video at videoUrl onto surfaceView, follows the lifecycle to pause, resume and
 * release, and keeps seekBar and the optional listener in step with the position, all measured in
 * milliseconds.
 */
class VideoPlaybackController(
    private val surfaceView: SurfaceView,
    private val seekBar: SeekBar,
    private val lifecycle: Lifecycle,
    private val videoUrl: String,
    private var progressListener: ProgressListener? = null,
    private val autoPlay: Boolean = true
) : DefaultLifecycleObserver {

    /**
     * Null before creation and after onDestroy, so every use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True while the user drags the seek bar, which stops the polling loop from moving the thumb
     * under their finger.
     */
    private var userSeeking = false
    private var surfaceCallback: SurfaceHolder.Callback? = null

    /**
     * The observer is registered first, so lifecycle events reach this controller from
     * construction on.
     */
    init {
        lifecycle.addObserver(this)
        setupSeekBar()
        prepareMedia()
    }

    private fun prepareMedia() {
        // prepareAsync returns at once, and onPrepared runs when the player is ready.
        mediaPlayer = MediaPlayer().apply {
            setDataSource(videoUrl)
            setOnPreparedListener(::onPrepared)
            setOnCompletionListener(::onCompletion)
            prepareAsync()
        }
        // Attaches the player as the display target once the surface is created.
        surfaceCallback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        }
        surfaceCallback?.let { surfaceView.holder.addCallback(it) }
    }

    private fun onPrepared(player: MediaPlayer) {
        // The bar range becomes the duration, so a 90,000 ms video puts progress 45,000 at the
        // halfway point.
        seekBar.max = player.duration
        if (autoPlay) player.start()
        updateProgress()
        progressListener?.onProgressChanged(player.currentPosition, player.duration)
        // The listener's flag is raised on every start path here and below, and lowered on pause,
        // drag start and completion.
        progressListener?.onLoadingChanged(true)
    }

    /**
     * Resets the bar and reports position 0, so the UI shows the start again once playback ends.
     */
    private fun onCompletion(player: MediaPlayer) {
        seekBar.progress = 0
        progressListener?.onLoadingChanged(false)
        progressListener?.onProgressChanged(0, player.duration)
    }

    private fun setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress set by updateProgress arrives with fromUser
                // false, so it never seeks the player back.
                if (fromUser) mediaPlayer?.seekTo(progress)
                progressListener?.onProgressChanged(progress, bar.max)
            }

            // Pausing during the drag stops the position from moving while the user picks a new
            // one.
            override fun onStartTrackingTouch(bar: SeekBar) {
                userSeeking = true
                mediaPlayer?.pause()
                progressListener?.onLoadingChanged(false)
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                userSeeking = false
                mediaPlayer?.start()
                progressListener?.onLoadingChanged(true)
                updateProgress()
            }
        })
    }

    fun setProgressListener(listener: ProgressListener) {
        this.progressListener = listener
    }

    /**
     * Each resume calls updateProgress, because the polling loop ends whenever playback pauses.
     */
    fun togglePlayback() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                progressListener?.onLoadingChanged(false)
            } else {
                it.start()
                updateProgress()
                progressListener?.onLoadingChanged(true)
            }
        }
    }

    // Polls the player position every 400 ms while it plays and the user is not dragging the seek bar.
    private fun updateProgress() {
        val player = mediaPlayer ?: return
        // The loop ends as soon as playback pauses or a drag begins. A later start has to call
        // this again.
        if (!userSeeking && player.isPlaying) {
            seekBar.progress = player.currentPosition
            progressListener?.onProgressChanged(player.currentPosition, player.duration)
            // Posting on the view runs the next poll on the UI thread, where seekBar can be
            // updated.
            surfaceView.postDelayed({ updateProgress() }, 400)
        }
    }

    /**
     * Clearing mediaPlayer makes any poll already posted return at once, and removing the observer
     * stops further lifecycle calls.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        surfaceView.removeCallbacks(null)
        mediaPlayer?.release()
        mediaPlayer = null
        surfaceCallback?.let { surfaceView.holder.removeCallback(it) }
        surfaceCallback = null
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mediaPlayer?.pause()
        progressListener?.onLoadingChanged(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mediaPlayer?.start()
        updateProgress()
        progressListener?.onLoadingChanged(true)
    }
}
