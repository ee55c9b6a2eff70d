/*
 * Singleton bridge that answers two action codes, whether the input arrives as a ValueSet through
 * call or as a SparseArray through applyFunction. For 8106 it reads a class name from a
 * MediationLoaderConfig, creates that class by reflection, and, if the instance is a Function,
 * passes it a parameter array holding the context and loader values. For 8229 it reports whether
 * the class named under key 8010 can be loaded, as Boolean.TRUE or Boolean.FALSE. Load failures
 * are printed, and are also logged as errors when the name carries the prefix checked by
 * a(String).
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.a.a;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.mv.bl.StringDecoder;

import shared.text.codec.strings.impl.TextDecoder;
import shared.valueset.api.proto.model.builder.ValueSetBuilder;

import java.util.function.Function;

/**
 * Bridge for OpenVK. 用于检测Mediation包名类是否存在。
 */
public class MediationAdClassLoader extends a implements Bridge {

    /**
     * Private, so the only instance is the one created by getInstance.
     */
    private MediationAdClassLoader() {

    }

    // Passes the context and the loader values to a loaded Function instance.
    private void a(Object obj, ValueSet valueSet) {
        SparseArray<Object> sparseValueSet = valueSet.sparseArray();
        // Instances that do not implement Function are dropped without any call or log.
        if (obj instanceof Function) {
            Function function = (Function) obj;
            SparseArray<Object> parameter = new SparseArray<>();
            parameter.put(8009, objectValue(sparseValueSet.get(8009), Context.class, null));
            // Key 8424 may hold a ValueSet or a raw SparseArray, and either one is unwrapped to a
            // SparseArray; any other value, or none, makes the whole incoming array go under 8424
            // instead.
            Object tempValueSet = objectValue(sparseValueSet.get(8424), Object.class, null);
            SparseArray<Object> realValueSet = null;
            if (tempValueSet instanceof ValueSet) {
                realValueSet = ((ValueSet) tempValueSet).sparseArray();
            } else if (tempValueSet instanceof SparseArray) {
                realValueSet = (SparseArray<Object>) tempValueSet;
            }
            if (realValueSet != null) {
                parameter.put(8424, (SparseArray<Object>) realValueSet);
            } else {
                parameter.put(8424, sparseValueSet);
            }
            parameter.put(-99999987, 8241);
            parameter.put(-99999985, Void.class);
            // Whatever apply returns is ignored, so callers of 8106 get nothing back from the
            // loaded object.
            function.apply(parameter);
        }
    }

    @Override
    public ValueSet values() {
        // Always null; this bridge exposes no values of its own.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Only 8106 and 8229 are handled; any other code falls through to return null.
        switch (i) {
            case 8106:
                MediationLoaderConfig config = MediationLoaderConfig.create(valueSet);
                valueSet.objectValue(8009, Context.class);
                // Declared before the try so the catch blocks can still test the name against the
                // prefix.
                String className = null;
                try {
                    className = config.getClassName();
                    Class<?> loaderClass = Class.forName(className);
                    // newInstance needs an accessible no-argument constructor; if there is none,
                    // the IllegalAccessException or InstantiationException is only printed.
                    Object object = loaderClass.newInstance();
                    a(object, valueSet);
                } catch (ClassNotFoundException | NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (a(className)) {
                        Log.e(TextDecoder.decodeString(new byte[]{}, 186), TextDecoder.decodeString(new byte[]{}, 144));
                    }
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
                // 8106 always returns null to the caller, whether the load succeeded or failed.
                break;
            case 8229:
                // For example, a name that resolves on the classpath returns TRUE, and a missing
                // one returns FALSE after the stack trace is printed.
                String className2 = valueSet.stringValue(8010);
                try {
                    Class.forName(className2);
                } catch (ClassNotFoundException | NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (a(className2)) {
                        Log.e(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 61));
                    }
                    return (T) Boolean.FALSE;
                }
                return (T) Boolean.TRUE;
        }
        return null;
    }

    @Override
    public <T> T applyFunction(int i, SparseArray<Object> sparseArray, Class<T> cls) {
        switch (i) {
            case 8106:
                // The raw array is wrapped in a ValueSet so MediationLoaderConfig can read it the
                // same way as in call.
                ValueSet valueSet = ValueSetBuilder.from(sparseArray).build();
                MediationLoaderConfig config = MediationLoaderConfig.create(valueSet);
                String className = null;
                try {
                    className = config.getClassName();
                    Class<?> loaderClass = Class.forName(className);
                    Object obj = loaderClass.newInstance();
                    // A second ValueSet is built from the same array, so the fallback under 8424
                    // in a(Object, ValueSet) is this array's contents.
                    a(obj, ValueSetBuilder.from(sparseArray).build());
                } catch (ClassNotFoundException | NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (a(className)) {
                        Log.e(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 35));
                    }
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
                break;
            case 8229:
                // Read through the inherited objectValue helper, with String as the type and null
                // as the default.
                String className2 = objectValue(sparseArray.get(8010), String.class, null);
                try {
                    Class.forName(className2);
                } catch (ClassNotFoundException | NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (a(className2)) {
                        Log.e(TextDecoder.decodeString(new byte[]{}, 68), TextDecoder.decodeString(new byte[]{}, 111));
                    }
                    return (T) Boolean.FALSE;
                }
                return (T) Boolean.TRUE;
        }
        return null;
    }

    /**
     * Null or empty names give false; any other name gives true only if it starts with the string
     * decoded by TextDecoder.
     */
    private boolean a(String className) {
        if (TextUtils.isEmpty(className))
            return false;
        return className.startsWith(TextDecoder.decodeString(new byte[]{}, 242));
    }

    public static MediationAdClassLoader getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still unset, and
        // the check is repeated inside the lock so that two threads cannot both construct one.
        if (a_4 == null) {
            synchronized (MediationAdClassLoader.class) {
                if (a_4 == null) {
                    a_4 = new MediationAdClassLoader();
                }
            }
        }
        return a_4;
    }

    /**
     * volatile, so a thread that reads a non-null value sees a fully constructed instance.
     */
    private static volatile MediationAdClassLoader a_4;
}
