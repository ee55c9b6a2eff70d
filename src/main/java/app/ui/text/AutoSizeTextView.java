/*
 * Shrinks its text size on each draw so the text, measured as one unbroken line, fits the measured
 * width minus a margin, keeping the size between a minimum and a maximum. onMeasure stores the
 * available width that onDraw reads, and the three bounds come from styled dimension attributes or
 * dp defaults.
 */
package app.ui.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.axh.app.R;
import com.mv.bl.StringDecoder;

import app.display.DisplayUtils;
import app.util3.LogHelper;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {

    /**
     * These literals are replaced by pixel values in initAttributes during construction.
     */
    private float minTextSize = 4f;
    private float maxTextSize = 10f;
    /**
     * Zero until the first onMeasure.
     */
    private int availableWidth;
    private float margin = 6f;

    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        minTextSize = DisplayUtils.dpToPx(context, 8f);
        maxTextSize = DisplayUtils.dpToPx(context, 14f);
        margin = DisplayUtils.dpToPx(context,6f);
        if (attrs != null) {
            // getDimension indices follow this array's order: 0 gives the margin, 1 the maximum
            // and 2 the minimum, each falling back to its dp default when absent.
            final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.j96,
                    R.attr.o1f,
                    R.attr.jza});
            minTextSize= a.getDimension(2, minTextSize);
            maxTextSize = a.getDimension(1, maxTextSize);
            margin = a.getDimension(0, margin);
            // The TypedArray must not be read after recycle.
            a.recycle();
        }
    }

    /**
     * Rounds each character's width up before summing, so widths 3.2 and 4.1 give 4 + 5 = 9; null
     * or empty text gives 0.
     */
    public int measureText(Paint pnt, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            pnt.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float targetTextSize = getTextSize();
        float textWidth = measureText(getPaint(), getText().toString());

        if (textWidth > availableWidth) {
            // Scales in proportion: text 300 px wide at size 30 with 200 px available gives 200 /
            // (300 / 30) = 20. Before the first measure availableWidth is 0, so this gives 0 and
            // the minimum applies.
            targetTextSize = availableWidth / (textWidth / targetTextSize);
        }

        // Text that already fits keeps its size; the maximum is checked last, so it wins if the
        // minimum exceeds it.
        if (targetTextSize < minTextSize) {
            targetTextSize = minTextSize;
        }

        if (targetTextSize > maxTextSize) {
            targetTextSize = maxTextSize;
        }

        String message1 = StringDecoder.decode(new byte[]{}, 50) + targetTextSize;
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 222), message1);
        String message = StringDecoder.decode(new byte[]{}, 189) + maxTextSize;
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 154), message);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A margin wider than the spec size gives a negative width, which drives the size to the
        // minimum.
        availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
    }

    /**
     * Setters only store the value; it takes effect at the next draw, or for the margin at the
     * next measure.
     */
    public void setmMargin(float _Margin) {
        this.margin = _Margin;
    }

    public void setmMaxTextSize(float _MaxTextSize) {
        this.maxTextSize = _MaxTextSize;
    }

    public void setmMinTextSize(float _MinTextSize) {
        this.minTextSize = _MinTextSize;
    }
}
