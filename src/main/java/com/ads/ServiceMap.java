/*
 * Supplies a fixed service registry that maps ResultHandler to a single service instance at index
 * 0, built once when the class loads.
 */
package com.ads;

import android.util.SparseArray;

import app.core.router.api.registry.ServiceMapProvider;
import app.callback2.ResultHandler;
import app.solar.service.SolarAttributionServiceImpl;

import java.util.HashMap;

public final class ServiceMap implements ServiceMapProvider {

    /**
     * getMap returns this same static map, so any change a caller makes is seen by every later
     * caller.
     */
    private static final HashMap<Class, SparseArray<Object>> bindings = new HashMap<Class, SparseArray<Object>>();

    static {
        SparseArray<Object> services =new SparseArray<Object>();
        services.put(0, new SolarAttributionServiceImpl());
        bindings.put(ResultHandler.class, services);
        
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return bindings;
    }
}
