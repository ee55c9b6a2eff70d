package com.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.axh.app.R;

public class AspectRatioFrameLayout extends FrameLayout {

    private float ratio = 0;
    private int screenOrientation = -1;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { R.attr.fin, R.attr.cpa });

        ratio = a.getFloat(0, 0);

        screenOrientation = a.getInt(1, 0);

        a.recycle();
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = widthMeasureSpec;
        int h = heightMeasureSpec;
        if (this.screenOrientation == 0) {
            int par = MeasureSpec.getSize(heightMeasureSpec);
            if (ratio != 0)
                w = MeasureSpec.makeMeasureSpec((int) (par * ratio), MeasureSpec.EXACTLY);
        } else if (this.screenOrientation == 1) {
            int par = MeasureSpec.getSize(widthMeasureSpec);
            if (ratio != 0)
                h = MeasureSpec.makeMeasureSpec((int) (par / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(w, h);
    }
}
