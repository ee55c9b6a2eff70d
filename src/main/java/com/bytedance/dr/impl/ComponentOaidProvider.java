/*
 * Obtains an OAID for this app, first from a system global setting and otherwise through the
 * inherited getOaid of BaseOaidProvider. For the base class it supplies an intent for an explicit
 * component, plus a callback that wraps the returned binder as IStringService and asks it to
 * transform the app's package name into the ID string. The package name comes from the context
 * kept at construction, not from the context passed to getOaid.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStringService;
import com.mv.bl.StringDecoder;

public class ComponentOaidProvider extends BaseOaidProvider<IStringService> {
    /**
     * Source of the package name that query sends to the remote service.
     */
    public final Context context;

    public ComponentOaidProvider(Context context) {
        super(StringDecoder.decodeString(new byte[]{}, 246));
        this.context = context;
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decodeString(new byte[]{}, 226), StringDecoder.decodeString(new byte[]{}, 78)));
        return intent;
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public ServiceConnector.ServiceCallback<IStringService, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IStringService, String>() {
            @Override // com.bytedance.bdtracker.ServiceConnector.ServiceCallback
            public IStringService asInterface(IBinder iBinder) {
                return IStringService.Stub.asInterface(iBinder);
            }

            @Override // com.bytedance.bdtracker.ServiceConnector.ServiceCallback
            public String query(IStringService iBinder) throws RemoteException {
                if (iBinder == null) {
                    return null;
                }
                // The cast requires asInterface to have produced the concrete Proxy2 type, whose
                // transform takes the package name and returns the ID.
                return ((IStringService.Stub.Proxy2) iBinder).transform(ComponentOaidProvider.this.context.getPackageName());
            }
        };
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 225);
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider, com.bytedance.dr.OaidApi
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            // Settings.Global exists from API 17; below that, or when the setting is empty or
            // reading it throws, control falls through to the inherited lookup.
            if (Build.VERSION.SDK_INT >= 17) {
                String oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decodeString(new byte[]{}, 114));
                if (!TextUtils.isEmpty(oaid)) {
                    OaidApi.Result result = new OaidApi.Result();
                    result.oaid = oaid;
                    return result;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return super.getOaid(context);
    }
}
