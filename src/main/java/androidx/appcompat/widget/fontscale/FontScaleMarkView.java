package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A mark whose text keeps the size its layout gives it, whatever font scale the user chose.
 */
public class FontScaleMarkView extends AppCompatTextView {

    public FontScaleMarkView(Context context) {
        this(context, null);
    }

    public FontScaleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float fontScale = getResources().getConfiguration().fontScale;
        if (fontScale > 0f && fontScale != 1f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() / fontScale);
        }
    }
}
