package com.kwad.sdk.mobileid.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

// After the cellular network is lost, a new bind asks for a network again.
@RunWith(RobolectricTestRunner.class)
public class NetworkBinderTest {
    @Test
    public void bindAfterTheNetworkIsLostRequestsItAgain() {
        final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service's name is a hidden (empty) string here, so the context hands the manager out under any name.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return cm;
            }
        };
        NetworkBinder binder = new NetworkBinder();
        binder.bind(context, null);
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        callback.onAvailable(network);
        callback.onLost(network);

        binder.bind(context, null);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
    }
}
