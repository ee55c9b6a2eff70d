/*
 * Looks up an identifier first in system settings and, when none is found there, through a bound
 * service that answers via OaidQueryHelper callbacks. getOAID tries a Global setting on API 17 and
 * up, then a Secure setting, and returns the first non-empty value. Otherwise fetchOaidFromService
 * binds, passes the helper's callbacks to the CallbackRegistry proxy, waits up to three seconds on
 * the helper's latch and unbinds. The binder travels from onServiceConnected to the fetch through
 * a one-slot queue.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid2.CallbackRegistry;
import com.mv.bl.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stringcodec.runtime.internal.decode.impl.ByteStringDecoder;

public final class SettingsOaidFetcher {

    private final LinkedBlockingQueue<IBinder> binderQueue;
    private ServiceConnection serviceConnection;
    private Context mContext;

    public SettingsOaidFetcher(Context context) {
        this.binderQueue = new LinkedBlockingQueue<>(1);
        this.serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 137)).append(service);
                    binderQueue.put(service);
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
        };
        this.mContext = context;
    }

    /**
     * 绑定服务并等待回调填充结果。
     *
     * @return 查询结果，服务不可用时为 null
     */
    private OaidQueryHelper.OaidResult fetchOaidFromService() {
        // A fresh helper per call, so its latch and result never carry over between fetches.
        OaidQueryHelper helper = new OaidQueryHelper();
        helper.mContext = this.mContext;
        try {
            Intent localIntent = new Intent();
            localIntent.setAction(ByteStringDecoder.decode(new byte[]{}, 35));
            localIntent.setPackage(ByteStringDecoder.decode(new byte[]{}, 210));
            // The availability check runs first, so bindService is tried only when some service
            // resolves the helper's intent; otherwise result stays null.
            if (OaidQueryHelper.isAdvertisingIdAvailable(mContext)
                    && this.mContext.bindService(localIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Assigned before the binder is taken so that callbacks fired right after
                    // registration have a holder to write into.
                    helper.result = new OaidQueryHelper.OaidResult();
                    IBinder localIBinder = binderQueue.take();
                    CallbackRegistry.CallbackRegistryProxy callbackRegistry = new CallbackRegistry.CallbackRegistryProxy(localIBinder);
                    callbackRegistry.register(helper.oaidCallback);
                    callbackRegistry.unregister(helper.trackingCallback);

                    // Bounds the callback phase to 3000 ms; whatever the callbacks wrote by then
                    // is returned, possibly with oaid still null.
                    helper.readyLatch.await(3000, TimeUnit.MILLISECONDS);

                } catch (Exception ignored) {
                } finally {
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Throwable e) {
            new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 158)).append(e);
        }
        return helper.result;
    }

    /**
     * 先读取系统设置，为空时再通过服务获取
     * @return OAID 信息
     * */
    public final String getOAID() {
        String oaid = "";
        String settingValue = "";
        try {
            // Settings.Global exists only from API 17; older devices go straight to the Secure
            // lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settingValue = Settings.Global.getString(mContext.getContentResolver(), ByteStringDecoder.decode(new byte[]{}, 221));
            } else {
                settingValue = "";
            }

            if (TextUtils.isEmpty(settingValue)) {
                settingValue = Settings.Secure.getString(mContext.getContentResolver(), ByteStringDecoder.decode(new byte[]{}, 160));
            }

            new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 173)).append(settingValue);
        } catch (Throwable th) {
        }
        // A null from both lookups, or an exception before either returned, falls through to the
        // service path.
        if (settingValue != null && !settingValue.isEmpty()) {
            return settingValue;
        }
        OaidQueryHelper.OaidResult result = fetchOaidFromService();
        // With no result holder (service unavailable or bind failed) the empty default is
        // returned; a holder whose callback never set oaid yields null.
        return result != null ? result.oaid : oaid;
    }

}
