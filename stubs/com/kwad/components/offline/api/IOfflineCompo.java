// Stand-in for the Kuaishou ad SDK (not part of this source): an offline component: SDK code that comes as a
// plugin and is started with its config.
package com.kwad.components.offline.api;

import android.content.Context;

public interface IOfflineCompo<T> {
    void init(Context context, T config, InitCallBack callback);
}
