// Stands in for the Kuaishou ad SDK (not part of this source): takes a result.
package com.kwad.sdk.callback;

public interface ResultCallback<T> {
    void accept(T result);
}
