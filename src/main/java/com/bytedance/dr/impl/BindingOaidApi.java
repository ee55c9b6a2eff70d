/*
 * Supplies an OAID provider that binds to another app's service over AIDL: createIntent names the
 * target component, and createCallback turns the returned IBinder into an IVersionService proxy
 * and reads the result string through getVersion. The base class receives a decoded string in the
 * constructor and drives the binding with these pieces.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector.ServiceCallback;
import com.bytedance.dr.aidl.IVersionService;
import com.mv.bl.EncodedStrings;

import app.codec.strings.text.decoder.StringDecoder;

/**
 * 绑定式OAID API。
 *
 * <p>
 * 通过AIDL绑定服务获取结果。
 * </p>
 *
 */
public final class BindingOaidApi extends BaseOaidProvider<IVersionService> {

    public BindingOaidApi() {
        super(EncodedStrings.decode(new byte[]{}, 127));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent  result = new Intent();
        // setClassName takes the package first and the class second, so the intent is explicit and
        // only that one component can be bound.
        result.setClassName(StringDecoder.decodeString(new byte[]{}, 225),
                StringDecoder.decodeString(new byte[]{}, 50));
        return result;
    }

    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 239);
    }

    @Override
    public ServiceCallback<IVersionService, String> createCallback() {
        return new ServiceCallback<IVersionService, String>() {

            @Override
            public IVersionService asInterface(IBinder binder) {
                return IVersionService.Stub.asInterface(binder);
            }

            @Override
            public String query(IVersionService service) throws RemoteException {
                return ((IVersionService.Stub.Proxy2) service).getVersion();
            }
        };
    }
}
