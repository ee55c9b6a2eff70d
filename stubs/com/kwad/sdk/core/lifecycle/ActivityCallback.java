// Stands in for the Kuaishou ad SDK (not part of this source): LifecycleListener of activities.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

public interface ActivityCallback extends LifecycleListener<Activity> {
}
