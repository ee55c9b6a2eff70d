// Stands in for the Kuaishou ad SDK (not part of this source): an animator between two colours.
package com.kwad.sdk.widget;

import android.animation.ValueAnimator;

public class ArgbAnimatorHelper {
    public static ValueAnimator ofArgb(int from, int to) {
        return ValueAnimator.ofArgb(from, to);
    }
}
