// Stands in for the Kuaishou ad SDK (not part of this source): ActivityCallback under another name.
package com.kwad.sdk.core.lifecycle;

public interface ActivityLifecycleCallback extends ActivityCallback {
}
