// Stand-in for the Kuaishou ad SDK (not part of this source): loads the native libraries of a plugin.
package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ISoLoader {
    void loadSo(Context context, @NonNull SoLoadListener listener);
}
