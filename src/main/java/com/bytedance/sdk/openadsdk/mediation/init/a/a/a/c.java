/*
 * Copies segment user info into a SparseArray under keys 265001 to 265007 at call time, so unlike
 * the lazy converters, later changes to the info object are not seen; null input returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.a.a.a;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import shared.valueset.api.proto.model.builder.ValueSetBuilder;

public class c {

    public static final SparseArray<Object> a(MediationConfigUserInfoForSegment info) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (info == null){
            return null;
        }
        // getCustomInfos is called once here, and whatever it returns is stored as an object under
        // 265007.
        builder.putObject(265007,info.getCustomInfos());
        builder.putString(265001, info.getUserId());
        builder.putString(265002, info.getChannel());
        builder.putString(265003, info.getSubChannel());
        // Age is stored with putInt, unlike the other fields, which are strings.
        builder.putInt(265004, info.getAge());
        builder.putString(265005, info.getGender());
        builder.putString(265006, info.getUserValueGroup());
        return builder.build().sparseArray();
    }
}
