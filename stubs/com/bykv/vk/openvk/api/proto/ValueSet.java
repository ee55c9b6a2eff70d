// Stand-in for the Pangle (CSJ) SDK's plugin bridge: values by key, as passed between the app and the plugin.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> valueType);

    int intValue(int key);

    String stringValue(int key);

    SparseArray<Object> sparseArray();

    /** A value read only when it is asked for. */
    interface ValueGetter {
        Object get();
    }
}
