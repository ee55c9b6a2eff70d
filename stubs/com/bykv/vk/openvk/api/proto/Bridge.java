// Stand-in for the Pangle (CSJ) SDK's plugin bridge: an object the SDK's plugin calls by method id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet valueSet, Class<T> valueType);

    ValueSet values();
}
