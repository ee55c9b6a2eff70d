// Stands in for the Kuaishou ad SDK (not part of this source): a function a component offers to its scripts.
package com.kwad.sdk.components;

public interface ComponentFunction {
    Object call(Object... args);
}
