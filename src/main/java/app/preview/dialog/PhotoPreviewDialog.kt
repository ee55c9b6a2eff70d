/*
 * Shows a full-screen preview of either a photo or a video held by previewData. setupViews makes
 * the bottom panel close the preview, then takes the photo path if a photo is present and the
 * video path otherwise. Both paths first call setDisplayMode so that only the matching view is
 * visible. Video playback is handed to VideoPlaybackController, which reports back through one
 * lazily created listener that updates the header texts and the play/pause icon. If the chosen
 * item is missing, the preview logs and dismisses itself.
 */
package app.preview.dialog

import ui.base.FragmentBase
import app.codec.strings.StringDecoder
import app.cleaner.viewmodel.CleanerItem as PreviewViewModel
import app.format.Formats
import com.bumptech.glide.Glide as ImageLoader
import app.init.Logger2
import app.nav.view.hide
import app.nav.view.setClickAction
import app.nav.view.show2
import app.prefs.model.KeyBase
import app.ui.databinding.PhotoPanelBinding
import com.axh.mfsmxc.R
import java.io.File

class PhotoPreviewDialog(val previewData: PreviewViewModel) : FragmentBase<PhotoPanelBinding>(R.layout.cc6) {
    /**
     * Built on first use and reused by every getProgressListener call, so the controller always
     * talks to this same instance.
     */
    private val progressListenerLazy: ProgressListener by lazy {
        object : ProgressListener {
            /**
             * Both values are widened to Long and formatted as durations: titleText shows the
             * current position and subtitleText the total length.
             */
            override fun onProgressChanged(position: Int, duration: Int) {
                // 设置时间戳
                binding.headerView.titleText.text = Formats.formatDuration(position.toLong())
                // 设置视频长度
                binding.headerView.subtitleText.text = Formats.formatDuration(duration.toLong())
            }

            /**
             * The same image is the tap target bound in setupVideo, so its icon always reflects
             * the last reported play state.
             */
            override fun onLoadingChanged(playing: Boolean) {
                // 设置播放暂停按钮
                binding.headerView.backgroundImage.setImageResource(
                    if (playing) R.drawable.t4b else R.drawable.jvy
                )
            }
        }
    }

    private fun setDisplayMode(mode: KeyBase) {
        // Only NullKey shows the photo view; any other key, such as the EmptyKey passed by
        // setupVideo, shows the video layout instead.
        if (mode == KeyBase.NullKey) {
            // PhotoView
            binding.photoView.show2()
            // 视频布局
            binding.headerView.rootLayout.hide()
        } else {
            // PhotoView
            binding.photoView.hide()
            // 视频布局
            binding.headerView.rootLayout.show2()
        }
    }

    /** 设置视频播放 */
    private fun setupVideo() {
        val video = previewData.video
        if (video != null) {
            // 设置视频或图片显示方式
            setDisplayMode(KeyBase.EmptyKey)

            // 调试日志
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 188) + video.privacyPath)
            // 定义视图
            val surfaceView = binding.headerView.surfaceView
            val seekBar = binding.headerView.progressBar
            // This path is also passed to the controller as videoUrl, together with the fragment
            // lifecycle and the shared progress listener.
            val videoPath = video.privacyPath

            // 创建播放控制器
            val controller = VideoPlaybackController(
                surfaceView = surfaceView,
                seekBar = seekBar,
                lifecycle = lifecycle,
                videoUrl = videoPath,
                getProgressListener(),
                true
            )

            // 绑定播放暂停按钮
            binding.headerView.backgroundImage.setClickAction {
                // 设置播放/暂停
                controller.togglePlayback()
            }
        } else {
            // With no video here, nothing can be shown, so the preview closes rather than staying
            // empty.
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 133))
            dismiss()
        }
    }

    private fun loadImage() {
        val photo = previewData.photo
        // getOrNull is null only when photo is null, which is what the check below tests.
        val getOrNull = photo?.let {
            // 设置视频或图片显示方式
            setDisplayMode(KeyBase.NullKey)

            // The image is read from a local File built from privacyPath.
            ImageLoader.with(binding.photoView.context)
                .load(File(photo.privacyPath))
                .into(binding.photoView)
        }
        if (getOrNull == null) {
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 240))
            dismiss()
        }
    }

    private fun getProgressListener() = progressListenerLazy

    /**
     * The photo takes precedence: if both a photo and a video are set, only the photo is shown.
     */
    override fun setupViews() {
        super.setupViews()
        binding.bottomPanel.setOnClickAction { dismiss() }
        binding.bottomPanel.setBackIcon(R.drawable.jnm)
        // 加载图片/视频
        if (previewData.photo != null) loadImage() else setupVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
