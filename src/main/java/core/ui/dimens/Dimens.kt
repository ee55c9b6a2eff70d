package core.ui.dimens

import android.content.Context

/** [dp] in pixels on this context's display. */
fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density
