// Stands in for the Kuaishou ad SDK (not part of this source): Task under its shrunk name.
package com.kwad.sdk.utils;

public abstract class bg extends Task {
}
