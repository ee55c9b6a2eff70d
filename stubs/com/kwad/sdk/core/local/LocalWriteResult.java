// Stands in for the Kuaishou ad SDK (not part of this source): how a save to the device went.
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL
}
