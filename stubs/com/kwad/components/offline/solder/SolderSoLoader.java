// Stand-in for the Kuaishou ad SDK (not part of this source): loads a plugin's native libraries through the
// SDK's plugin loader.
package com.kwad.components.offline.solder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.soload.SoLibLoader;

public final class SolderSoLoader {
    public static void loadSoLibs(Context context, @NonNull SoLoadListener listener) {
        SoLibLoader.load(context, listener);
    }
}
