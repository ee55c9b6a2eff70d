/*
 * Obtains the OAID from another app's service by binding to an explicit component and sending this
 * app's package name, signing certificate hash and a third string in a raw Binder transaction.
 * packageCheck decides whether that app is installed with version code at least 1; when it is not
 * and a fallback was given, getName, support and getOaid all delegate to the fallback. getOaid
 * builds the intent, hands a ServiceCallback to ServiceConnector and wraps the string returned by
 * connect in a Result. getSignatureHash supplies the hash the callback sends.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogUtil;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.bdtracker.PackageInfoUtil;
import com.bytedance.bdtracker.ServiceConnector.ServiceCallback;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IHeartbeatService;
import com.mv.bl.EncodedStrings;

import app.codec.strings.text.decoder.StringDecoder;

import java.security.MessageDigest;

/**
 * Service based OAID API.
 *
 * <p>
 * Binds to a service of another app and passes it this app's signature hash.
 * Falls back to another API when that app is not available.
 * </p>
 */
public final class ServiceOaidApi2 implements OaidApi {

    /**
     * Optional; when null, every method uses the service path and support simply reports
     * packageCheck.
     */
    public final OaidApi fallback;

    public ServiceOaidApi2(OaidApi fallback) {
        this.fallback = fallback;
    }

    @Override
    public String getName() {
        if (fallback != null && !packageCheck.get()) {
            return fallback.getName();
        }
        return EncodedStrings.decode(new byte[]{}, 138);
    }

    @Override
    public boolean support(final Context context) {
        if (context == null) {
            return false;
        }

        // Unlike getName and getOaid, this passes the context, which check reads as args[0].
        final Boolean packageAvailable = packageCheck.get(context);
        LoggerImpl.global().debug(EncodedStrings.decode(new byte[]{}, 214) + packageAvailable);
        // With no fallback, an unavailable package makes support return false.
        if (fallback != null && !packageAvailable) {
            LoggerImpl.global().debug(LogUtil.builder(StringDecoder.decodeString(new byte[]{}, 154)).append(fallback.support(context)).toString());
            return fallback.support(context);
        }

        return packageAvailable;
    }

    @Override
    public OaidApi.Result getOaid(@NonNull final Context context) {
        if (fallback != null && !packageCheck.get()) {
            return fallback.getOaid(context);
        }

        final Intent intent = new Intent();
        // The explicit component fixes which app and service are bound; the action is added on top
        // of it.
        intent.setComponent(new ComponentName(StringDecoder.decodeString(new byte[]{}, 54),
                EncodedStrings.decode(new byte[]{}, 228)));
        intent.setAction(StringDecoder.decodeString(new byte[]{}, 245));
        // start is only used to log how long it took to reach the transaction.
        final long start = System.currentTimeMillis();
        LoggerImpl.global().debug(StringDecoder.decodeString(new byte[]{}, 150));
        final String oaid = new ServiceConnector<>(context, intent, new ServiceCallback<IHeartbeatService, String>() {

            @Override
            public IHeartbeatService asInterface(IBinder binder) {
                return IHeartbeatService.Stub.asInterface(binder);
            }

            @Override
            public String query(IHeartbeatService service) throws RemoteException {
                if (service != null) {
                    final String hash = getSignatureHash(context);
                    LoggerImpl.global().debug(LogUtil.concat(EncodedStrings.decode(new byte[]{}, 158), hash));
                    // An empty or null hash skips the transaction and query returns null.
                    if (!TextUtils.isEmpty(hash)) {
                        LoggerImpl.global().debug(LogUtil.builder(StringDecoder.decodeString(new byte[]{}, 141))
                                .append(System.currentTimeMillis() - start).toString());
                        final String packageName = context.getPackageName();
                        final String extra = EncodedStrings.decode(new byte[]{}, 25);
                        // Binder call 1 on the proxy: package name, signature hash and one more string
                        final IHeartbeatService.Stub.Proxy2 proxy = (IHeartbeatService.Stub.Proxy2) service;
                        final Parcel data = Parcel.obtain();
                        final Parcel reply = Parcel.obtain();
                        try {
                            // The remote side reads the parcel in write order: interface token,
                            // package name, hash, extra string; changing the order or count breaks
                            // the call.
                            data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 15));
                            data.writeString(packageName);
                            data.writeString(hash);
                            data.writeString(extra);
                            // Transaction code 1 with flags 0 is a synchronous call; readException
                            // rethrows any exception the service reported before the result string
                            // is read.
                            proxy.binder.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            // Both parcels are recycled even when transact or readException
                            // throws, returning them to the pool.
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).connect();
        final Result ret = new Result();
        ret.oaid = oaid;
        return ret;
    }

    public LazyCheck<Boolean> packageCheck = new LazyCheck<Boolean>() {
        @Override
        public Boolean check(Object... args) {
            final String packageName = StringDecoder.decodeString(new byte[]{}, 111);
            try {
                final Context context = (Context) args[0];
                final PackageInfo info = PackageInfoUtil.getPackageInfo(context, packageName, 0);
                if (info != null) {
                    // getLongVersionCode exists only from API 28 (P); older releases use the int
                    // versionCode field.
                    long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
                    LoggerImpl.global().debug(EncodedStrings.decode(new byte[]{}, 161) + versionCode);
                    // Any installed version with code 1 or more counts as available; a missing
                    // package or a lookup failure gives false.
                    return versionCode >= 1;
                } else {
                    LoggerImpl.global().warn(EncodedStrings.decode(new byte[]{}, 0));
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, EncodedStrings.decode(new byte[]{}, 28), e, packageName);
            }
            return false;
        }
    };

    /**
     * Obtains the signature hash of the app.
     *
     * @param context The context.
     * @return The hex digest of the first signature, or null.
     */
    public final String getSignatureHash(Context context) {
        Signature[] signatures;
        try {
            // 64 = PackageManager.GET_SIGNATURES
            final PackageInfo info = PackageInfoUtil.getPackageInfo(context, context.getPackageName(), 64);
            if (info != null) {
                signatures = info.signatures;
            } else {
                signatures = null;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, EncodedStrings.decode(new byte[]{}, 182), e);
            signatures = null;
        }
        // Only the first signature is hashed; a missing PackageInfo, a lookup failure or an empty
        // signature array all lead to null.
        if (signatures != null && signatures.length > 0) {
            final byte[] certificate = signatures[0].toByteArray();
            try {
                final MessageDigest digest = MessageDigest.getInstance(EncodedStrings.decode(new byte[]{}, 237));
                if (digest != null) {
                    final byte[] hashed = digest.digest(certificate);
                    final StringBuilder hex = new StringBuilder();
                    for (byte value : hashed) {
                        // value & 0xff makes the byte unsigned and | 0x100 forces three hex
                        // digits, so substring(1, 3) keeps exactly two; e.g. byte -1 gives 0x1ff,
                        // "1ff", "ff", and byte 10 gives 0x10a, "10a", "0a".
                        hex.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                    }
                    return hex.toString();
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, EncodedStrings.decode(new byte[]{}, 63), e);
            }
        }
        return null;
    }
}
