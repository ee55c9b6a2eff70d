// Stand-in for the Kuaishou ad agent: its full-screen video interstitial.
package kuaishou.ads.agent.impl;

import android.view.View;

import ad.bridge.AdItem;
import standin.ads.PlainAd;

public class FragmentBase extends KsAgent {
    @Override
    void onShowing(AdItem adItem, View view) {
        PlainAd.countdown(view, VIDEO_MILLIS, null, adItem::complete);
    }
}
