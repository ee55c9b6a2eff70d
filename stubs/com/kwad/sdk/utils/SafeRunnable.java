// Stands in for the Kuaishou ad SDK (not part of this source): Task under another name.
package com.kwad.sdk.utils;

public abstract class SafeRunnable extends Task {
}
