// Stand-in for the Kuaishou ad SDK (not part of this source): hears an ad request start.
package com.kwad.components.core.request;

public interface AdRequestCallback {
    default void onStart() {
        onRequestStart();
    }

    default void onRequestStart() {
    }
}
