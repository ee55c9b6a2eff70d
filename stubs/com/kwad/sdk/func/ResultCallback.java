// Stands in for the Kuaishou ad SDK (not part of this source): ResultCallback under another package.
package com.kwad.sdk.func;

public interface ResultCallback<T> extends com.kwad.sdk.callback.ResultCallback<T> {
}
