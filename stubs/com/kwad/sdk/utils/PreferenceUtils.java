// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class PreferenceUtils {
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
