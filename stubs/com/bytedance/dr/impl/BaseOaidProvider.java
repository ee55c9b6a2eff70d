// Stand-in for the ByteDance AppLog (analytics) SDK: an OAID read from a service of the app that holds it.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageInfoUtil;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;

public abstract class BaseOaidProvider<T> implements OaidApi {
    /** The app whose service answers. */
    public final String servicePackage;

    public BaseOaidProvider(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceConnector.ServiceCallback<T, String> createCallback();

    @Override
    public boolean support(Context context) {
        return context != null && PackageInfoUtil.hasPackage(context, servicePackage);
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        String oaid = new ServiceConnector<>(context, createIntent(context), createCallback()).connect();
        OaidApi.Result result = new OaidApi.Result();
        result.oaid = oaid;
        return result;
    }
}
