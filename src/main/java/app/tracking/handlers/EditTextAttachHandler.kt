/*
 * Claims EditText views, subclasses included, through the ViewAttachHandler contract; neither
 * attach callback acts on the activity or fragment.
 */
package app.tracking.handlers

import android.app.Activity
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import app.tracking.ViewAttachHandler

class EditTextAttachHandler : ViewAttachHandler {

    override fun isViewEnabled(view: View): Boolean =
        view is EditText

    override fun attachToActivity(activity: Activity) {
    }

    override fun attachToFragment(activity: FragmentActivity, view: View) {
    }
}
