// Stands in for the Kuaishou ad SDK (not part of this source): tells listeners the network's state when they
// register and whenever the connection changes.
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.kwad.sdk.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean receiving;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(Context context, NetworkStateListener listener) {
        if (context == null || listener == null) {
            return;
        }
        listeners.add(listener);
        if (!receiving) {
            receiving = true;
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    NetworkState state = stateOf(c);
                    for (NetworkStateListener l : listeners) {
                        l.onNetworkStateChanged(state);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        listener.onNetworkStateChanged(stateOf(context));
    }

    public void unregisterListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    private static NetworkState stateOf(Context context) {
        switch (NetworkUtils.getNetworkType(context)) {
            case 1:
                return NetworkState.NETWORK_WIFI;
            case 2:
                return NetworkState.NETWORK_MOBILE;
            case 0:
                return NetworkState.NETWORK_NONE;
            default:
                return NetworkState.NETWORK_OTHER;
        }
    }

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER
    }

    // Callers name its one method in two ways; the first falls through to the second.
    public interface NetworkStateListener {
        default void onNetworkStateChanged(NetworkState state) {
            onNetworkStateChange(state);
        }

        default void onNetworkStateChange(NetworkState state) {
        }
    }
}
