// Stand-in for the Kuaishou ad agent: its rewarded video. The reward comes when the video has played to its end.
package kuaishou.ads.agent.impl;

import android.view.View;

import ad.bridge.AdItem;
import standin.ads.PlainAd;

public class AdManager extends KsAgent {
    @Override
    void onShowing(final AdItem adItem, View view) {
        PlainAd.countdown(view, VIDEO_MILLIS, null, () -> {
            adItem.reward();
            adItem.complete();
        });
    }
}
