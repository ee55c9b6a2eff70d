/*
 * Fetches the OAID and a limit-tracking flag from a bound remote service that answers through
 * callback binders rather than return values. getOaid builds the intent and callback and hands
 * them to ServiceConnector. Once connect() returns, it copies whatever the two callback objects
 * hold into a Result. The query sends each callback's binder in its own transaction, codes 2 and
 * 3, so the remote side can push the string and the boolean into them.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.text.decode.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogUtil;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IAckService;
import com.bytedance.dr.honor.BooleanBundleCallback;
import com.bytedance.dr.honor.StringBundleCallback;
import com.mv.bl.TextDecoder;

/**
 * 获取荣耀设备上 OAID
 */
public class HonorOaidService extends BaseOaidProvider<IAckService> {

    /**
     * Both callbacks live as long as this object and are never reset here. A later getOaid can
     * therefore report values left from an earlier call if the service does not answer again.
     */
    public final StringBundleCallback honorOaidClient = new StringBundleCallback();
    public final BooleanBundleCallback honorAaidClient = new BooleanBundleCallback();

    public HonorOaidService() {
        super(TextDecoder.decode(new byte[]{}, 177));
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 39);
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        Intent intent = createIntent(context);
        ServiceConnector.ServiceCallback<IAckService, String> callback = createCallback();
        ServiceConnector<IAckService, String> serviceConnector = new ServiceConnector<>(context, intent, callback);
        serviceConnector.connect();

        // The Result is built even when binding or the query failed, so oaid may be null and
        // limitTracked carries whatever the callback holds.
        OaidApi.Result oaidModel = new OaidApi.Result();
        oaidModel.oaid = this.honorOaidClient.stringValue;
        oaidModel.limitTracked = this.honorAaidClient.booleanValue;
        LoggerImpl.global().debug(TextDecoder.decode(new byte[]{}, 0), LogUtil.builder(TextDecoder.decode(new byte[]{}, 100)).append(oaidModel.oaid).toString());
        return oaidModel;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // Action plus package limits the intent to the single package that serves it.
        intent.setAction(StringDecoder.decodeString(new byte[]{}, 64));
        intent.setPackage(StringDecoder.decodeString(new byte[]{}, 238));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IAckService, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IAckService, String>() {
            @Override
            public IAckService asInterface(IBinder service) {
                return IAckService.Stub.asInterface(service);
            }

            @Override
            public String query(IAckService service) throws RemoteException {
                if (service == null) {
                    LoggerImpl.global().error(TextDecoder.decode(new byte[]{}, 25), new Object[0]);
                    return null;
                }
                // The callback binders receive the values; they are read back in getOaid
                IInterface oaidCallback = honorOaidClient;
                IAckService.Stub.Proxy2 proxy = (IAckService.Stub.Proxy2) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 26));
                    data.writeStrongBinder(oaidCallback != null ? oaidCallback.asBinder() : null);
                    // readException rethrows any exception the remote side wrote into the reply,
                    // so the second transaction is skipped if the first one fails.
                    proxy.binder.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    // The Parcels come from a shared pool, so both are recycled in finally even
                    // when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                IInterface aaidCallback = honorAaidClient;
                Parcel aaidData = Parcel.obtain();
                Parcel aaidReply = Parcel.obtain();
                try {
                    aaidData.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 222));
                    aaidData.writeStrongBinder(aaidCallback != null ? aaidCallback.asBinder() : null);
                    proxy.binder.transact(3, aaidData, aaidReply, 0);
                    aaidReply.readException();
                } finally {
                    aaidReply.recycle();
                    aaidData.recycle();
                }
                return "";
            }
        };
    }
}
