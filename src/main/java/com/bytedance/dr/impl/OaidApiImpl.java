/*
 * Reads an OAID with a limit-tracking flag and a version. On API 24 and later it first tries two
 * system global settings; otherwise it asks a bound service in whichever package support selected.
 * support must run first on the same instance because it sets servicePackage; if that is empty,
 * getOaid skips the service and returns a result with no ID. Failures while reading the settings
 * or the service's version are logged and do not end the method.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.codec.strings.internal.cipher.StringCipher;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.bdtracker.PackageInfoUtil;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.mv.bl.StringDecoder;

public final class OaidApiImpl implements OaidApi {
    /**
     * Evaluated by LazyCheck with the Context as its first argument, which isSupported passes;
     * true if any one of three packages is installed.
     */
    public static final LazyCheck<Boolean> SUPPORT_CHECKER = new LazyCheck<Boolean>() {
        @Override
        public Boolean check(Object... mixed) {
            Context context = (Context) mixed[0];
            return Boolean.valueOf(PackageInfoUtil.hasPackage(context, StringDecoder.decodeString(new byte[]{}, 45)) || PackageInfoUtil.hasPackage(context, StringCipher.decodeString(new byte[]{}, 67)) || PackageInfoUtil.hasPackage(context, StringDecoder.decodeString(new byte[]{}, 161)));
        }
    };
    public String servicePackage;

    @Override // com.bytedance.dr.OaidApi
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        // Remembers the package that getOaid binds to
        if (PackageInfoUtil.hasPackage(context, StringDecoder.decodeString(new byte[]{}, 108))) {
            this.servicePackage = StringDecoder.decodeString(new byte[]{}, 245);
        } else if (PackageInfoUtil.hasPackage(context, StringDecoder.decodeString(new byte[]{}, 75))) {
            this.servicePackage = StringCipher.decodeString(new byte[]{}, 160);
        } else {
            // Last fallback: the first two branches return true when a marker package is present,
            // but here the chosen package itself must be installed, and servicePackage stays set
            // even when it is not.
            this.servicePackage = StringCipher.decodeString(new byte[]{}, 84);
            return PackageInfoUtil.hasPackage(context, this.servicePackage);
        }
        return true;
    }

    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return SUPPORT_CHECKER.get(context).booleanValue();
    }

    @Override // com.bytedance.dr.OaidApi
    @Nullable
    @WorkerThread
    public OaidApi.Result getOaid(@NonNull Context context) {
        // Returned even when no source yields an ID, so callers get a non-null result whose
        // version stays 0.
        OaidInfo result = new OaidInfo();
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                String oaid = Settings.Global.getString(context.getContentResolver(), StringCipher.decodeString(new byte[]{}, 90));
                String limitTracked = Settings.Global.getString(context.getContentResolver(), StringDecoder.decodeString(new byte[]{}, 10));
                if (!TextUtils.isEmpty(oaid)) {
                    result.oaid = oaid;
                    // parseBoolean gives false for a missing or unrecognised setting, so only a
                    // case-insensitive "true" marks tracking as limited.
                    result.limitTracked = Boolean.parseBoolean(limitTracked);
                    // fixed version for ids read from system settings
                    result.version = 202003021704L;
                    return result;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decodeString(new byte[]{}, 81), e, new Object[0]);
            }
        }
        Pair<String, Boolean> pair = null;
        if (!TextUtils.isEmpty(this.servicePackage)) {
            Intent intent = new Intent(StringCipher.decodeString(new byte[]{}, 249)).setPackage(this.servicePackage);
            OaidInfoCallback oaidInfoCallback = new OaidInfoCallback(this);
            // connect's answer is treated as a Pair of the ID and its limit flag; null means the
            // service gave nothing, and the result keeps its defaults.
            pair = (Pair) new ServiceConnector(context, intent, oaidInfoCallback).connect();
        }
        if (pair != null) {
            result.oaid = (String) pair.first;
            result.limitTracked = ((Boolean) pair.second).booleanValue();
            long versionCode = 0;
            try {
                PackageInfo info = PackageInfoUtil.getPackageInfo(context, this.servicePackage, 0);
                if (info != null) {
                    // The int versionCode is widened to long; it stays 0 when the package info is
                    // null or the lookup throws.
                    versionCode = (long) info.versionCode;
                }
            } catch (Throwable e2) {
                LoggerImpl.global().error(1, StringDecoder.decodeString(new byte[]{}, 59), e2, new Object[0]);
            }
            result.version = versionCode;
        }
        return result;
    }

    @Override // com.bytedance.dr.OaidApi
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 37);
    }

    public static class OaidInfo extends OaidApi.Result {
        public long version = 0;
    }
}
