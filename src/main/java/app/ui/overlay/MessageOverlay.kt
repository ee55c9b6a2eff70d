package app.ui.overlay

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.axh.mfsmxc.R

import app.binding.generated.nodes.PopupView

/**
 * Message Overlay
 * - Hiển thị một thông báo kèm icon có animation trên màn hình
 * - Khi dismissed = true thì không hiện và không ẩn overlay nữa
 */
class MessageOverlay(activity: Activity) : PopupView(activity, R.layout.x_x) {

    private val messageTextView: TextView = view.findViewById(R.id.erv)
    private val iconImageView: ImageView = view.findViewById(R.id.f79)

    var dismissed: Boolean = false

    private val fadeInAnimation: Animation

    init {
        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.nm9)
    }

    fun showMessage(message: String?) {
        if (dismissed || TextUtils.isEmpty(message)) return

        if (!isShowing()) {
            iconImageView.startAnimation(fadeInAnimation)
            super.show()
        }

        messageTextView.text = message
    }

    override fun hide() {
        if (dismissed) return

        iconImageView.clearAnimation()
        super.hide()
    }

    fun update(message: String) {
        if (isShowing()) {
            messageTextView.text = message
        }
    }
}
