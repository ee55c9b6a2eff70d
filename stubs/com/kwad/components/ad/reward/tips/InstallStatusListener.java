// Stand-in for the Kuaishou ad SDK (not part of this source): hears the install state of an app-install ad change.
package com.kwad.components.ad.reward.tips;

public interface InstallStatusListener {
    void onStatusChanged(String text, int state);
}
