// Stand-in for the Pangle (CSJ) SDK's mediation bridge: what the plugin asks to load, read from its values.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MediationLoaderConfig {
    private final ValueSet valueSet;

    private MediationLoaderConfig(ValueSet valueSet) {
        this.valueSet = valueSet;
    }

    public static MediationLoaderConfig create(ValueSet valueSet) {
        return new MediationLoaderConfig(valueSet);
    }

    /** The loader class, under the key that also names a class to look for (8010). */
    public String getClassName() {
        return valueSet == null ? null : valueSet.stringValue(8010);
    }
}
