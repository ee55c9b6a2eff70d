/*
 * Text view that always takes the bg_text_view background when constructed, whether it is inflated
 * from XML or built in code.
 */
package com.quararo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.app.main.R

class CachedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setBackgroundResource(R.drawable.bg_text_view)
    }
}
