/*
 * Extension helpers for views and view holders. They toggle visibility, show or hide the soft
 * keyboard through an InputMethodManager looked up from the view's context, react to
 * keyboard-driven layout changes, and edit or detach a view in its parent.
 */
package app.ui.viewutil

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import app.codec.strings.StringDecoder
import com.mv.bl.ByteStringDecoder

inline fun View.showView() {
	visibility = View.VISIBLE
}

inline fun View.hideView() {
	visibility = View.GONE
}

inline fun View.showKeyboard() {
	context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 126)).let {
		((it as InputMethodManager)).showSoftInput(this, 0)
	}
}

inline fun View.hideKeyboard() {
	context.getSystemService(StringDecoder.decode(byteArrayOf(), 66)).let {
		it as InputMethodManager
		it.hideSoftInputFromWindow(windowToken, 0)
	}
}

fun View.addKeyboardListener(container: View, onShown: (() -> Unit)? = null, onHid: (() -> Unit)? = null) =
	viewTreeObserver.addOnGlobalLayoutListener {
		fun isKeyboardShown(rootView: View): Boolean {
			val r = Rect()
			//r will be populated with the coordinates of your view that area still visible.
			rootView.getWindowVisibleDisplayFrame(r)
			
			// A hidden band taller than a quarter of the root height counts as the keyboard; root
			// 2000 px with visible bottom 1200 gives 800 > 500, so shown.
			val heightDiff = rootView.rootView.height - r.bottom
			val dHeight = rootView.rootView.height / 4
			return if(heightDiff > dHeight) {
				val location = IntArray(2)
				container.getLocationInWindow(location)
				// Scroll offset that brings the container's bottom edge up to the bottom of the
				// visible area.
				val bottom = location[1] + container.height - r.bottom

				rootView.scrollTo(0, bottom)
				onShown?.invoke()
				true
			}
			else {
				onHid?.invoke()
				rootView.scrollTo(0, 0)
				false
			}
		}

		isKeyboardShown(this@addKeyboardListener)
	}


/**
 * Perform an action with the materialized adapter position if available.
 */
inline fun RecyclerView.ViewHolder.invokeWithAdapterPosition(invoke: (position: Int) -> Unit): Int {
	// NO_POSITION is still returned, so callers can tell the action was skipped.
	val position = adapterPosition
	if(position != RecyclerView.NO_POSITION) {
		invoke(position)
	}
	return position
}

inline fun View.removeFromParent(): Boolean {
	return (parent as? ViewGroup)
		?.run {
			removeView(this@removeFromParent)
			true
		}
		?: false
}

inline fun View.updateLayoutParams(
	updateFunction: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
	// Returns null without running updateFunction when the view has no layout params.
	return this.layoutParams?.run {
		this.updateFunction().also { layoutParams = it }
			.also { requestLayout() }
	}
}
