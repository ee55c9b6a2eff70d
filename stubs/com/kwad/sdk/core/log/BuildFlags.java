// Stands in for the Kuaishou ad SDK (not part of this source): the SDK is a release build.
package com.kwad.sdk.core.log;

public final class BuildFlags {
    public static final boolean DEBUG = false;
}
