// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's frame layout: it keeps touch coords like
// the page root and can round its corners.
package com.kwad.sdk.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.kwad.sdk.core.view.AdBaseFrameLayout;

public class KSFrameLayout extends AdBaseFrameLayout {
    private boolean widthBasedRatio = true;

    public KSFrameLayout(Context context) {
        super(context);
    }

    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    // whether a size ratio sizes the height from the width (no caller gives this layout a ratio, so it is kept)
    public void setWidthBasedRatio(boolean widthBasedRatio) {
        this.widthBasedRatio = widthBasedRatio;
    }
}
