// Stand-in for the Kuaishou ad SDK (not part of this source): hears a click on a reward ad's tail frame.
package com.kwad.components.ad.reward.widget.tailframe;

public interface TailFrameCallback {
    void onTailFrameClick(boolean primaryClick);
}
