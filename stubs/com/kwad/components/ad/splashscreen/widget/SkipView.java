// Stand-in for the Kuaishou ad SDK (not part of this source): the skip button of a splash ad.
package com.kwad.components.ad.splashscreen.widget;

public interface SkipView {
    interface OnViewListener {
        void onTimeUpdate(int seconds);

        void onSkipClick();

        void onTimeOver();
    }

    void setOnViewListener(OnViewListener listener);
}
