/*
 * Supplies the AdWayne player component with the two objects its init call takes: a native-library
 * loader that hands loading to SolderSoLoader, and a DefaultOfflineCompoWrapper built from a
 * string produced by StringDecoder. AdWaynePlayerOfflineCompo creates one of these for each init
 * and passes it to the component.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.plugin.loader.impl.DefaultOfflineCompoWrapper;
import com.kwad.components.offline.solder.SolderSoLoader;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.mv.bl.StringDecoder;

public final class AdWayneInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {

    public AdWayneInitConfig() {
    }

    @Override
    public ISoLoader soLoader() {
        // Each call returns a new stateless loader that forwards the context and listener to
        // SolderSoLoader unchanged.
        return new ISoLoader() {
            @Override
            public void loadSo(final Context context, @NonNull final SoLoadListener listener) {
                SolderSoLoader.loadSoLibs(context, listener);
            }
        };
    }

    @Override
    public IOfflineCompoWrapper wrapper() {
        return new DefaultOfflineCompoWrapper(StringDecoder.decode(new byte[]{}, 165));
    }
}
