package app.ui.keyboard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.lur.obf.StringCodec

import app.core.text.codec.strings.StringDecoder
import app.ui.base.AppContext

object KeyboardHelper {

    // Toggles the soft keyboard.
    fun toggleKeyboard() {
        getInputMethodManager()?.let {
            it.toggleSoftInput(0, 0)
        }
    }

    // Hides the keyboard from the focused view. Without a focused view, a tagged
    // placeholder view is looked up (or added to the decor view) and focused first.
    fun ensureFocus(window: Window) {
        val currentFocus = window.currentFocus ?: run {
            val decorView = window.decorView
            (decorView.findViewWithTag<View>(StringDecoder.decode(byteArrayOf(), 29))
                ?: EditText(window.context).apply {
                    tag = StringCodec.decode(byteArrayOf(), 127)
                    (decorView as ViewGroup).addView(this, 0, 0)
                }).also {
                it.requestFocus()
            }
        }
        hideKeyboard(currentFocus)
    }

    fun showSoftInput(view: View, flags: Int) {
        getInputMethodManager()?.let {
            with(view) {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            val resultReceiver = KeyboardResultReceiver(Handler())
            it.showSoftInput(view, flags, resultReceiver)
            // For forcing
            it.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun showKeyboard(view: View) {
        showSoftInput(view, 0)
    }


    fun toggleKeyboardImplicit() {
        getInputMethodManager()?.let {
            it.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * hideKeyboard - dismiss the soft keyboard.
     *
     * @param view The View whose windowToken will be used.
     */
    fun hideKeyboard(view: View) {
        getInputMethodManager()?.let { imm ->
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Hides the keyboard for the activity's window.
    fun hideActivityKeyboard(activity: Activity) {
        val window = activity.window
        ensureFocus(window)
    }

    fun getInputMethodManager(): InputMethodManager {
        val imm = AppContext.getContext().getSystemService(StringCodec.decode(byteArrayOf(), 186))
        return imm as InputMethodManager
    }

    class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
        public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            when (resultCode) {
                // The keyboard is still or again hidden: toggle it once more.
                InputMethodManager.RESULT_UNCHANGED_HIDDEN,
                InputMethodManager.RESULT_HIDDEN -> {
                    toggleKeyboard()
                }
            }
        }
    }

}
