// Stands in for the Kuaishou ad SDK (not part of this source): tells its listeners the package name of each app
// installed while one of them listens (the system's package-added broadcast).
package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private Context registeredOn;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            for (AppStatusListener listener : listeners) {
                listener.onPackageInstalled(data.getSchemeSpecificPart());
            }
        }
    };

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(AppStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        Context context = ServiceProvider.getAppContext();
        if (context != null && context != registeredOn) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            context.registerReceiver(receiver, filter);
            registeredOn = context;
        }
    }

    public synchronized void removeListener(AppStatusListener listener) {
        listeners.remove(listener);
    }
}
