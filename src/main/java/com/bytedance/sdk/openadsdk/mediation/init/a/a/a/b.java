/*
 * Converts an IMediationPrivacyConfig into a SparseArray under keys 262114 to 262118, using the
 * same lazy ValueGetter pattern as the general config converter. Each getter calls the config when
 * the value is read, so the privacy answers come from the config at that moment. A null config
 * returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.a.a.a;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import shared.valueset.api.proto.model.builder.ValueSetBuilder;

import java.util.List;

/**
 * Converts a privacy config into a sparse array whose entries read the config lazily.
 */
public class b {

    public static final SparseArray<Object> a(final IMediationPrivacyConfig config) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (config == null) {
            return null;
        }
        // The custom app list is fetched from config on every read, and no list is captured when
        // the array is built.
        builder.putObject(262114, new ValueSet.ValueGetter() {
            public List a() {
                return config.getCustomAppList();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        // The device IMEI list under 262115 is also read at access time and never stored in the
        // array itself.
        builder.putObject(262115, new ValueSet.ValueGetter() {
            public List a() {
                return config.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(262116, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isCanUseOaid();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(262117, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(262118, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        // The returned array holds only getters, so it depends on config staying usable.
        return builder.build().sparseArray();
    }
}
