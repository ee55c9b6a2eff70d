/*
 * Supplies a static map from a service interface class to a SparseArray of implementations indexed
 * by integer. The static initializer fills it once with a LifecycleServiceImpl at index 0 under
 * AppLifecycleCallbacks. getMap hands out that shared map itself, so callers all see and change
 * the same instance.
 */
package com.app.widgets.registry;

import android.util.SparseArray;

import app.callback2.AppLifecycleCallbacks;
import app.lifecycle.LifecycleServiceImpl;
import app.log.dispatch.callback.ServiceModule;

import java.util.HashMap;

/**
 * Registry of built-in service implementations, keyed by service interface.
 */
public final class ServiceRegistry implements ServiceModule {

    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {

        SparseArray<Object> lifeCycleMap = new SparseArray<>();
        lifeCycleMap.put(0, new LifecycleServiceImpl());
        services.put(AppLifecycleCallbacks.class, lifeCycleMap);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
