// Stand-in for the Pangle (CSJ) SDK's plugin bridge: builds a ValueSet; a ValueGetter put in it is read when the
// value is asked for.
package shared.valueset.api.proto.model.builder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values == null ? new SparseArray<>() : values.clone());
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final SparseArray<Object> built = values.clone();
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> valueType) {
                Object value = built.get(key);
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }
                return valueType.isInstance(value) ? valueType.cast(value) : null;
            }

            @Override
            public int intValue(int key) {
                Integer value = objectValue(key, Integer.class);
                return value == null ? 0 : value;
            }

            @Override
            public String stringValue(int key) {
                return objectValue(key, String.class);
            }

            @Override
            public SparseArray<Object> sparseArray() {
                return built;
            }
        };
    }
}
