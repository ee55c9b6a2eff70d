// Stands in for the Kuaishou ad SDK (not part of this source): ResultCallback under another name.
package com.kwad.sdk.function;

public interface ElementConsumer<T> extends com.kwad.sdk.callback.ResultCallback<T> {
}
