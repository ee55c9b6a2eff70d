// Stand-in for the Kuaishou ad SDK (not part of this source): an animator listener that ignores every event.
package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
