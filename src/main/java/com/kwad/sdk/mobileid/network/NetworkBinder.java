/*
 * Moves the whole process's network traffic onto a cellular network with internet capability and
 * releases it again. bind requests that network from ConnectivityManager on API 24 and up; the
 * callback binds the process when the network becomes available, notifies BindCallback on the
 * first availability while unbound, and calls unbind when the network is lost or unavailable.
 * unbind unregisters the callback, clears the process binding and resets state; both methods lock
 * this instance.
 */
package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

import text.codec.runtime.strings.cipher.StringCipher;

public final class NetworkBinder {
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Volatile because onAvailable reads and writes it on a system callback thread outside the
     * lock.
     */
    private volatile boolean bound = false;

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, 17));
    }

    public final void unbind() {
        synchronized (this) {
            // Nothing has been requested, or unbind already ran, so there is nothing to release.
            if (networkCallback == null) {
                return;
            }
            try {
                // Unregister failures are reported rather than thrown, so the binding is still
                // cleared afterwards.
                if (Build.VERSION.SDK_INT >= 21 && connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
            if (Build.VERSION.SDK_INT >= 23) {
                // Passing null restores the default network for the process.
                connectivityManager.bindProcessToNetwork(null);
            }
            // Clearing the callback lets the next bind create a fresh one and request the network
            // again.
            networkCallback = null;
            bound = false;
        }
    }

    // Requests a cellular network with internet capability and binds the process to it once available.
    @SuppressLint("MissingPermission")
    public final void bind(final Context context, final BindCallback callback) {
        synchronized(this) {
            // Fetched again on every call; the callback reads this field, so it uses the manager
            // from the latest bind.
            connectivityManager = getConnectivityManager(context);
            try {
                // On older API levels bind does nothing beyond fetching the manager.
                if (Build.VERSION.SDK_INT >= 24) {
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    NetworkRequest request = builder
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    // An existing callback is reused when bind is called again before unbind.
                    if (networkCallback == null) {
                        networkCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public final void onAvailable(Network network) {
                                connectivityManager.bindProcessToNetwork(network);
                                // Notifies only on the first availability after being unbound;
                                // later onAvailable calls still rebind the process but stay
                                // silent.
                                if (callback != null && !bound) {
                                    callback.onBound();
                                }
                                bound = true;
                            }

                            @Override
                            public final void onLost(Network network) {
                                connectivityManager.bindProcessToNetwork(null);
                                Log2.debug(StringCipher.decode(new byte[]{}, 87), StringCipher.decode(new byte[]{}, 166));
                                // unbind locks this instance, so it waits while a bind call holds
                                // the lock.
                                unbind();
                            }

                            @Override
                            public final void onUnavailable() {
                                connectivityManager.bindProcessToNetwork(null);
                                Log2.debug(StringCipher.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 190));
                                unbind();
                            }
                        };
                    }
                    // When unbound, the network is requested and binding is left to onAvailable;
                    // when already bound, the call releases the current binding instead, so a
                    // second bind leaves the process unbound.
                    if (!bound) {
                        connectivityManager.requestNetwork(request, networkCallback);
                        return;
                    }
                    Log2.debug(StringCipher.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 161));
                    unbind();
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public interface BindCallback {
        void onBound();
    }
}
