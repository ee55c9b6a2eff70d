// Stand-in for the Kuaishou ad SDK (not part of this source): the call-to-action widget of an interstitial ad.
package com.kwad.components.ad.interstitial.widget;

import android.content.Context;

import com.kwad.components.core.widget.base.BaseWidget;

public class InterstitialWidget extends BaseWidget {
    public InterstitialWidget(Context context) {
        super(context);
    }
}
