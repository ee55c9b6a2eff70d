// Stands in for the Kuaishou ad SDK (not part of this source): a context that runs a plugin's code for a host
// context.
package com.kwad.library.plugincontext;

import android.content.Context;

public interface PluginContext {
    Context getDelegatedContext();
}
