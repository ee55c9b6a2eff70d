/*
 * Shows short toasts from a fragment or a context, using text or a string resource. Each variant
 * shows the toast on the nearest AppCompatActivity found by findActivity, or else on the
 * application context. Fragment variants show nothing when the fragment is detached.
 */
package app.router.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.logging.facade.LogManager
import app.text.codec.TextDecoder

fun Fragment.showFragmentToast(message: CharSequence) {
    val fragmentActivity = activity ?: return
    val targetContext = findActivity(fragmentActivity, fragmentActivity)
    Toast.makeText(
        targetContext ?: fragmentActivity.applicationContext,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Unwraps [ContextWrapper] base contexts until an [AppCompatActivity] is found.
 * Returns null for an Application, a Service or a context that is not a wrapper.
 */
fun findActivity(context: Context, source: Context? = null): AppCompatActivity? {
    // A non-null source overrides context, so the walk starts there.
    var c: Context? = source ?: context
    while (c !is AppCompatActivity) {
        // Application and Service are themselves ContextWrappers, so stopping here keeps the walk
        // from descending into their base contexts.
        if (c is Application || c is Service) return null

        c = if (c is ContextWrapper) {
            c.baseContext
        } else {
            // Logs the class name of a context that is neither an activity nor a wrapper, then
            // ends the walk.
            LogManager.logDebug(TextDecoder.decode(byteArrayOf(), 20) + c?.javaClass?.simpleName)
            null
        }
        // A wrapper with a null base also ends the search.
        if (c == null) return null
    }
    return c
}

fun Context.showContextToastRes(@StringRes resId: Int) {
    val targetContext = findActivity(this)
    Toast.makeText(targetContext ?: this.applicationContext, resId, Toast.LENGTH_SHORT).show()
}

/** Shows Fragment toast from string resource */
fun Fragment.showFragmentToastRes(@StringRes resId: Int) {
    val fragmentActivity = activity ?: return
    val targetContext = findActivity(fragmentActivity, fragmentActivity)
    Toast.makeText(
        targetContext ?: fragmentActivity.applicationContext,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

/** Shows toast with given Context & message */
fun Context.showContextToast(message: CharSequence) {
    val targetContext = findActivity(this)
    Toast.makeText(targetContext ?: this.applicationContext, message, Toast.LENGTH_SHORT).show()
}
