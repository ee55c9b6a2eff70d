// Stands in for the Kuaishou ad SDK (not part of this source): hears the host app's activities come and go.
package com.kwad.sdk.core.lifecycle;

public interface LifecycleListener<T> {
    default void onActivityCreated(T activity) {
    }

    default void onActivityResumed(T activity) {
    }

    default void onActivityPaused(T activity) {
    }

    default void onActivityDestroyed(T activity) {
    }

    default void onBackToForeground() {
    }

    default void onBackToBackground() {
    }
}
