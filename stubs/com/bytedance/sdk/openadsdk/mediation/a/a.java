// Stand-in for the Pangle (CSJ) SDK's mediation bridge base: a Function the plugin calls with a SparseArray that
// names the method (-99999987) and the type of the answer (-99999985).
package com.bytedance.sdk.openadsdk.mediation.a;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class a implements Function<Object, Object> {

    public abstract <T> T applyFunction(int methodId, SparseArray<Object> values, Class<T> valueType);

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        if (!(o instanceof SparseArray)) {
            return null;
        }
        SparseArray<Object> values = (SparseArray<Object>) o;
        Integer methodId = objectValue(values.get(-99999987), Integer.class, null);
        if (methodId == null) {
            return null;
        }
        return applyFunction(methodId, values, objectValue(values.get(-99999985), Class.class, Object.class));
    }

    /** The value as the given type, or the default when it is of another type. */
    public <T> T objectValue(Object value, Class<T> valueType, T defaultValue) {
        return valueType.isInstance(value) ? valueType.cast(value) : defaultValue;
    }
}
