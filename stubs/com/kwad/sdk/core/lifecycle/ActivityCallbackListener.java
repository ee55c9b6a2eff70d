// Stands in for the Kuaishou ad SDK (not part of this source): an activity listener that hears nothing until it
// overrides what it wants.
package com.kwad.sdk.core.lifecycle;

public abstract class ActivityCallbackListener implements ActivityLifecycleCallback {
}
