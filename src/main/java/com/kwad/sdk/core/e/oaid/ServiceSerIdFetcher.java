/*
 * Binds to an explicitly named service component and asks a SerIdProviderProxy for an ID. The
 * request passes this app's package name, a hex digest of its first signing certificate and a
 * fixed decoded string. As in the other service fetchers, the binder travels from
 * onServiceConnected to getOAID through a one-slot blocking queue. getOAID therefore must not run
 * on the main thread, where those callbacks are delivered. It returns "" on a failed bind or any
 * exception.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import app.codec.strings.text.runtime.StringDecoder;

import com.kwad.sdk.core.oaid2.SerIdProvider.SerIdProviderProxy;
import com.kwad.sdk.utils.PackageUtils;
import com.mv.bl.ExactReader;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceSerIdFetcher {
    private Context mContext;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // hands the binder over to the thread waiting in getOAID
            try {
                // Only InterruptedException is caught here. The put blocks while the slot is full,
                // since the queue holds one binder.
                ServiceSerIdFetcher.getBinderQueue(ServiceSerIdFetcher.this).put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public ServiceSerIdFetcher(Context context) {
        this.mContext = context;
    }

    // hex digest of the app's first signing certificate
    private String getSignatureHash() {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures. Any
        // failure, including a missing package or an unknown digest algorithm, returns null rather
        // than throwing.
        try {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            // Only the first certificate is hashed, whatever the number of signatures.
            byte[] byteArray = signatureArr[0].toByteArray();
            byte[] digest = MessageDigest.getInstance(StringDecoder.decodeString(new byte[]{}, 195)).digest(byteArray);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 256 forces three hex digits, and substring(1, 3) drops the leading 1 to
                // keep exactly two. For example, byte 0x0A gives 266, then "10a", then "0a". Byte
                // -1 gives 511, then "1ff", then "ff".
                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceSerIdFetcher fetcher) {
        return fetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(ExactReader.decodeString(new byte[]{}, 174), ExactReader.decodeString(new byte[]{}, 161)));
            intent.setAction(ExactReader.decodeString(new byte[]{}, 11));
            // Flag 1 is BIND_AUTO_CREATE. The wait below happens only when the bind succeeds.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            StringBuilder unused = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 2)).append(bindService);
            if (bindService) {
                try {
                    IBinder take = this.binderQueue.take();
                    // getSignatureHash may return null, and that null is passed to the service
                    // unchanged.
                    str = new SerIdProviderProxy(take).getSerID(this.mContext.getPackageName(), getSignatureHash(), ExactReader.decodeString(new byte[]{}, 34));
                    StringBuilder unused2 = new StringBuilder(ExactReader.decodeString(new byte[]{}, 191)).append(str);
                } finally {
                    // Runs after a successful bind even when getSerID throws, so the service is
                    // always unbound.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused3) {
        }
        return str;
    }
}
