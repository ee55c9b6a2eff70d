// Stands in for the Kuaishou ad SDK (not part of this source): a context that wraps another.
package com.kwad.sdk.appcontext;

import android.content.Context;

public interface ContextDelegate {
    Context getDelegatedContext();
}
