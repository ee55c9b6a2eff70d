/*
 * Inflates a layout into the activity's decor view, starts it gone, and switches its visibility
 * through show and hide; a tap on the view calls hide while enabled is true.
 */
package app.binding.generated.nodes

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

/**
 * PopupView - Quản lý một view overlay được thêm vào decor view của Activity
 */
open class PopupView(
    activity: Activity,
    @LayoutRes layoutId: Int,
    listener: OnInflatedListener? = null
) {
    var view: View

    var enabled: Boolean = true

    init {
        val decorView = activity.window.decorView as FrameLayout
        // Passing decorView with attachToRoot false applies its layout params without attaching;
        // the addView below does the attaching.
        view = LayoutInflater.from(activity).inflate(layoutId, decorView, false)
        view.visibility = View.GONE
        view.setOnClickListener { v -> onViewClicked(this, v) }

        decorView.addView(view)
        listener?.onInflated(view)
    }

    /**
     * GONE and INVISIBLE both count as not showing.
     */
    fun isShowing(): Boolean =
        view.visibility == View.VISIBLE

    open fun hide() {
        view.visibility = View.INVISIBLE
    }

    open fun show() {
        view.visibility = View.VISIBLE
    }

    private fun onViewClicked(popup: PopupView, v: View) {
        if (popup.enabled) {
            popup.hide()
        }
    }

    interface OnInflatedListener {
        fun onInflated(view: View)
    }
}
