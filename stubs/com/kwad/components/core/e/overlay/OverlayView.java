// Stand-in for the Kuaishou ad SDK (not part of this source): the view an ad overlay shows over an activity;
// it tells the OverlayManager while it shows and its owner when it goes.
package com.kwad.components.core.e.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.components.core.ui.overlay.OverlayManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public class OverlayView extends FrameLayout {
    public final AdTemplate adTemplate;
    private final OverlayLifecycle lifecycle;

    public OverlayView(Context context, AdTemplate adTemplate, OverlayLifecycle lifecycle) {
        super(context);
        this.adTemplate = adTemplate;
        this.lifecycle = lifecycle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OverlayManager.getInstance().setShowing(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OverlayManager.getInstance().setShowing(false);
        lifecycle.onDetach();
    }
}
