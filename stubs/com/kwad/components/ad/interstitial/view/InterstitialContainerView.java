// Stand-in for the Kuaishou ad SDK (not part of this source): the container of an interstitial ad's views.
package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InterstitialContainerView extends FrameLayout {
    public InterstitialContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
