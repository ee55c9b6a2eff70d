// Stands in for the Kuaishou ad SDK (not part of this source): reads the value a monitor rule asks for, by reflection.
package com.kwad.sdk.activity;

import com.kwad.sdk.binding.BindingHolder;
import com.kwad.sdk.utils.ReflectionUtils;

public class ReflectCollector {
    private static final ReflectCollector INSTANCE = new ReflectCollector();

    public static ReflectCollector getInstance() {
        return INSTANCE;
    }

    // The static field keyName of class typeName, as text ("" when absent).
    public String getValue(BindingHolder config) {
        Object value = config == null ? null : ReflectionUtils.getField(config.typeName, config.keyName);
        return value == null ? "" : String.valueOf(value);
    }
}
