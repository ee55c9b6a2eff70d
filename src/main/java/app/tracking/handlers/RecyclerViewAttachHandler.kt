/*
 * Routes the views inside RecyclerView rows to AttachDispatcher. A RecyclerView given to
 * attachToFragment is tagged through ViewHelper, so isViewEnabled rejects it afterwards. It also
 * gets a ChildAttachListener that forwards each attached row's whole view tree.
 */
package app.tracking.handlers

import android.app.Activity
import android.view.View

import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.tracking.ViewAttachHandler
import app.tracking.lifecycle.AttachDispatcher
import app.view.ViewHelper

class RecyclerViewAttachHandler : ViewAttachHandler {

    // Only RecyclerViews that have not been marked yet are handled
    override fun isViewEnabled(view: View): Boolean =
        view is RecyclerView && !ViewHelper.isTagged(view)

    override fun attachToActivity(activity: Activity) {
    }

    override fun attachToFragment(activity: FragmentActivity, view: View) {
        // attachToFragment accepts any View, so views other than RecyclerViews are ignored here.
        if (view is RecyclerView) {
            // The tag makes later isViewEnabled checks fail, so a caller that checks first adds
            // only one listener per RecyclerView.
            ViewHelper.markTagged(view)
            view.addOnChildAttachStateChangeListener(
                ChildAttachListener(activity)
            )
        }
    }

    class ChildAttachListener(
        private val activity: FragmentActivity
    ) :
        RecyclerView.OnChildAttachStateChangeListener {

        // Every view in the attached child's hierarchy is passed on
        override fun onChildViewAttachedToWindow(view: View) {
            // allViews yields the row itself plus its descendants, so a row holding two TextViews
            // gives three attach calls.
            view.allViews.forEach {
                AttachDispatcher.attach(activity, it)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }
}
