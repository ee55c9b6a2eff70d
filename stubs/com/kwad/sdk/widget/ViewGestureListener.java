// Stands in for the Kuaishou ad SDK (not part of this source): hears the gestures a ViewGestureHelper sees on its
// view: a tap (primary) and a fling across it (secondary).
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewGestureListener {
    void onPrimaryAction(View view);

    void onSecondaryAction(View view);
}
