// Stands in for the Kuaishou ad SDK (not part of this source): the ad page's root layout, which keeps where the last
// touch went down and up for the click report.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.AdValueUtils;

public class AdBaseFrameLayout extends FrameLayout implements com.kwad.sdk.widget.TouchCoordsView {
    private final AdValueUtils.ValueType touchCoords = new AdValueUtils.ValueType();

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCoords.downX = event.getX();
            touchCoords.downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchCoords.upX = event.getX();
            touchCoords.upY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public AdValueUtils.ValueType getTouchCoords() {
        return touchCoords;
    }
}
