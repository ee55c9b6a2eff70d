// Stands in for the Kuaishou ad SDK (not part of this source): hears a ShakeDetector's shake.
package com.kwad.sdk.core.shake;

public interface ShakeListener {
    // shakeScale: the acceleration (m/s², gravity taken off) that passed the threshold
    void onShakeDetected(double shakeScale);
}
