/*
 * Reads the OAID from a content provider that must first be found by its authority. support() runs
 * the resolver lookup through LazyCheck. getOaid then queries the provider's URI and takes the
 * OAID column of the first row. A cursor yields a Result, possibly with a null oaid, while no
 * cursor or any thrown error yields null.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.codec.strings.text.decode.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CloseUtils;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.dr.OaidApi;
import com.mv.bl.TextDecoder;

/**
 * 通过读取 provider 获取 oaid
 */
public final class ProviderOaidApi implements OaidApi {

    /**
     * Yields true only when the package manager resolves a provider for the authority. A null
     * PackageManager or any Throwable gives false.
     */
    public final LazyCheck<Boolean> supportChecker = new LazyCheck<Boolean>() {
        @Override
        public Boolean check(Object... params) {
            try {
                Context context = (Context) params[0];
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ProviderInfo ps = pm.resolveContentProvider(StringDecoder.decodeString(new byte[]{}, 23), 0);
                    if (ps != null) {
                        return true;
                    }
                    return false;
                }
            } catch (Throwable ignored) {
                // ignore
            }
            return false;
        }
    };

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 249);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        return this.supportChecker.get(context);
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(TextDecoder.decode(new byte[]{}, 68));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The query passes one selection argument with no selection clause; how that argument
            // is used is up to the provider.
            cursor = contentResolver.query(uri, null, null, new String[]{TextDecoder.decode(new byte[]{}, 188)}, null);
            if (cursor != null) {
                Result oaidModel = new Result();
                String oaid = null;
                if (!cursor.isClosed()) {
                    // The result of moveToFirst is not checked. On an empty cursor getString can
                    // throw, and the catch logs the error and turns it into null.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 107));
                    // getColumnIndex returns -1 when the column is absent, which gives a Result
                    // with a null oaid.
                    oaid = (columnIndex >= 0) ? cursor.getString(columnIndex) : null;
                }
                oaidModel.oaid = oaid;
                return oaidModel;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decodeString(new byte[]{}, 206), e, new Object[0]);
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
        return null;
    }
}
