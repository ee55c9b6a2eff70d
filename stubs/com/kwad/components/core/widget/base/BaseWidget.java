// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the SDK's widgets.
package com.kwad.components.core.widget.base;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseWidget extends FrameLayout {
    public BaseWidget(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
