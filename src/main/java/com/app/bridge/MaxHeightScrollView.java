/*
 * A ScrollView whose measured height is capped at half the display height when it is hosted in an
 * Activity. Each constructor stores the context so onMeasure can reach the window manager. If that
 * lookup fails, the parent's height spec is used unchanged.
 */
package com.app.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Kept only so onMeasure can cast it to an Activity and read the display metrics.
     */
    private Context context;

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MaxHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the parent's height spec with AT_MOST half the screen height, e.g. a 1920 px tall
     * display allows at most 960 px. A context that is not an Activity throws on the cast, and the
     * catch then keeps the original spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = heightMeasureSpec;
        try {
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int screenHeight = dm.heightPixels;
            height = MeasureSpec.makeMeasureSpec(screenHeight / 2, MeasureSpec.AT_MOST);
        } catch (Exception e) {
        }

        super.onMeasure(widthMeasureSpec, height);
    }
}
