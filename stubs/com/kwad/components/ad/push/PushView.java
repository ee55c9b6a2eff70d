// Stand-in for the Kuaishou ad SDK (not part of this source): the view of a push ad, rendered by the TK engine.
// The TK engine is an offline plugin that is not present here, so a push view is never ready and
// a show closes at once.
package com.kwad.components.ad.push;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.components.ad.base.listener.PushShowListener;
import com.kwad.sdk.core.response.model.AdTemplate;

final class PushView extends FrameLayout {
    private final AdTemplate adTemplate;

    PushView(Context context, AdTemplate adTemplate) {
        super(context);
        this.adTemplate = adTemplate;
    }

    boolean isReady() {
        return false;
    }

    void show(PushShowListener listener) {
        listener.onClose();
    }
}
