package support.view.ktx

import android.graphics.drawable.Drawable
import android.view.View

fun View.setBackgroundKt(drawable: Drawable?) {
    background = drawable
}
