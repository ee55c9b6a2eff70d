/*
 * Converts an IMediationConfig into a SparseArray under keys 264101 to 264111. Most entries are
 * ValueSet.ValueGetter wrappers, so the config's getter runs each time the value is read, not when
 * the array is built. The only exception is 264103, the segment user info, which is converted at
 * once through c.a into a nested array. A null config returns null, not an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.a.a.a;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import shared.valueset.api.proto.model.builder.ValueSetBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Converts a mediation config into a sparse array whose entries read the config lazily.
 */
public class a {

    public static final SparseArray<Object> a(final IMediationConfig config) {
        // The builder is created before the null check, but with a null config it is simply
        // discarded.
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (config == null) {
            return null;
        }
        // get() delegates to a(), which calls the config, so if the config later returns a
        // different publisher id, readers of this entry see the new value.
        builder.putObject(264101, new ValueSet.ValueGetter() {
            public String a() {
                return config.getPublisherDid();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264102, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        // This getter is called twice here, once for the null test and once for the conversion; a
        // null result stores null under 264103.
        builder.putObject(264103, config.getMediationConfigUserInfoForSegment() != null ? c.a(config.getMediationConfigUserInfoForSegment()) : null);
        builder.putObject(264104, new ValueSet.ValueGetter() {
            public Map a() {
                return config.getLocalExtra();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264105, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.getHttps();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264106, new ValueSet.ValueGetter() {
            public JSONObject a() {
                return config.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264107, new ValueSet.ValueGetter() {
            public String a() {
                return config.getOpensdkVer();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264108, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isWxInstalled();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264109, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isSupportH265();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264110, new ValueSet.ValueGetter() {
            public Boolean a() {
                return config.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        builder.putObject(264111, new ValueSet.ValueGetter() {
            public String a() {
                return config.wxAppId();
            }

            @Override
            public Object get() {
                return a();
            }
        });
        // Every entry that reads lazily keeps a reference to config for as long as the returned
        // array lives.
        return builder.build().sparseArray();
    }
}
