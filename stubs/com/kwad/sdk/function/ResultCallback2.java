// Stands in for the Kuaishou ad SDK (not part of this source): turns a value into another.
package com.kwad.sdk.function;

public interface ResultCallback2 {
    Object apply(Object value);
}
