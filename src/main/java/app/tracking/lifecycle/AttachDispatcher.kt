package app.tracking.lifecycle

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.tracking.ViewAttachHandler
import app.tracking.handlers.EditTextAttachHandler
import app.tracking.handlers.RecyclerViewAttachHandler

/** 把接入页面的视图交给处理它的 [ViewAttachHandler] */
object AttachDispatcher {

    private val handlers: List<ViewAttachHandler> = listOf(
        EditTextAttachHandler(),
        RecyclerViewAttachHandler(),
    )

    fun attach(activity: FragmentActivity, view: View) {
        handlers.filter { it.isViewEnabled(view) }.forEach { it.attachToFragment(activity, view) }
    }
}
