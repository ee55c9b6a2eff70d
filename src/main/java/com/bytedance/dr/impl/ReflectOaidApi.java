/*
 * Obtains the OAID by reflection: a static initializer loads a class by a decoded name, creates an
 * instance with its no-argument constructor and looks up a method that takes a Context.
 * isAvailable and support require all three static fields to be set, and getOaid invokes the
 * method on the instance and wraps the returned string in a Result.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogUtil;
import com.bytedance.dr.OaidApi;
import com.mv.bl.EncodedStrings;

import app.codec.strings.text.decoder.StringDecoder;

import java.lang.reflect.Method;

/**
 * Reflection based OAID API.
 */
public final class ReflectOaidApi implements OaidApi {

    public static Class<?> oaidClass;
    public static Object   oaidInstance;
    public static Method   oaidMethod;

    static {
        try {
            oaidClass = Class.forName(EncodedStrings.decode(new byte[]{}, 82));
            oaidInstance = oaidClass.newInstance();
            oaidMethod = oaidClass.getMethod(StringDecoder.decodeString(new byte[]{}, 137), Context.class);
        } catch (Throwable e) {
            LoggerImpl.global().error(1, EncodedStrings.decode(new byte[]{}, 175), e);
        }
    }

    public static boolean isAvailable()  {
        LoggerImpl.global().debug(LogUtil.builder(StringDecoder.decodeString(new byte[]{}, 54)).append(oaidClass != null
                && oaidInstance != null && oaidMethod != null).toString());
        return (oaidClass != null && oaidInstance != null && oaidMethod != null);
    }

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        String oaid = null;
        // Reading the static fields into locals once means the null check and the invoke use the
        // same values even if the fields are reassigned.
        final Method method = oaidMethod;
        final Object target = oaidInstance;
        if (target != null && method != null) {
            try {
                final Object ret = method.invoke(target, context);
                if (ret != null) {
                    oaid = (String) ret;
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        try {
            final Result result = new Result();
            result.oaid = oaid;
            return result;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, EncodedStrings.decode(new byte[]{}, 122), e);
        }
        return null;
    }

    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 185);
    }
}
