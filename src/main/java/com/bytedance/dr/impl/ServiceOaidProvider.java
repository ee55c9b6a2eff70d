/*
 * Obtains an OAID by first starting a fixed service with the app's package name in an extra, then
 * deferring to the inherited getOaid. The intent it supplies to the base class targets a different
 * class and action but carries the package name the same way. The callback reads the ID by calling
 * getInfo on the bound IInfoService proxy, and getName reports this provider's name.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.codec.strings.internal.cipher.StringCipher;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IInfoService;
import com.mv.bl.StringDecoder;

public final class ServiceOaidProvider extends BaseOaidProvider<IInfoService> {
    @Override // com.bytedance.dr.impl.BaseOaidProvider, com.bytedance.dr.OaidApi
    public OaidApi.Result getOaid(@NonNull Context context) {
        String appKey = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(StringCipher.decodeString(new byte[]{}, 73), StringDecoder.decodeString(new byte[]{}, 213));
        intent.setAction(StringDecoder.decodeString(new byte[]{}, 29));
        intent.putExtra(StringDecoder.decodeString(new byte[]{}, 0), appKey);
        // startService can throw, for example IllegalStateException for a background app on API 26
        // and later; the error is logged and the inherited lookup still runs.
        try {
            intent.putExtra(StringCipher.decodeString(new byte[]{}, 131), true);
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringCipher.decodeString(new byte[]{}, 3), e, new Object[0]);
        }
        return super.getOaid(context);
    }

    public ServiceOaidProvider() {
        super(StringDecoder.decodeString(new byte[]{}, 106));
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decodeString(new byte[]{}, 209), StringDecoder.decodeString(new byte[]{}, 47));
        intent.setAction(StringCipher.decodeString(new byte[]{}, 112));
        // Read each time the intent is built, so it is the package of whichever context the caller
        // passes in.
        String appKey = context.getPackageName();
        intent.putExtra(StringCipher.decodeString(new byte[]{}, 157), appKey);
        return intent;
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public ServiceConnector.ServiceCallback<IInfoService, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IInfoService, String>() {
            @Override // com.bytedance.bdtracker.ServiceConnector.ServiceCallback
            public IInfoService asInterface(IBinder iBinder) {
                return IInfoService.Stub.asInterface(iBinder);
            }

            @Override // com.bytedance.bdtracker.ServiceConnector.ServiceCallback
            public String query(IInfoService iBinder) throws RemoteException {
                // A null interface yields a null ID without a remote call; otherwise the cast
                // requires asInterface to have returned the Proxy2 type.
                if (iBinder == null) {
                    return null;
                }
                return ((IInfoService.Stub.Proxy2) iBinder).getInfo();
            }
        };
    }

    @Override // com.bytedance.dr.impl.BaseOaidProvider
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 102);
    }
}
