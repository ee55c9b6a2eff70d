// Stands in for the Kuaishou ad SDK (not part of this source): the components the SDK's parts registered, by kind.
package com.kwad.sdk.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentRegistry {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    public static void register(Class<?> type, Object component) {
        if (type != null && component != null) {
            COMPONENTS.put(type, component);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }

    public static <T> T getComponent(Class<T> type) {
        return get(type);
    }

    public static boolean isRegistered(String typeName) {
        for (Class<?> type : COMPONENTS.keySet()) {
            if (type.getName().equals(typeName)) {
                return true;
            }
        }
        return false;
    }
}
