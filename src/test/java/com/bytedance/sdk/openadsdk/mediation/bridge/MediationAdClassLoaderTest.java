package com.bytedance.sdk.openadsdk.mediation.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J40: the mediation bridge answers the plugin's calls: whether a class is there, and loading a named loader that gets the context. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdClassLoaderTest {

    public static class Loader implements Function<SparseArray<Object>, Object> {
        static SparseArray<Object> given;

        @Override
        public Object apply(SparseArray<Object> parameters) {
            given = parameters;
            return null;
        }
    }

    private static Object call(int method, String className, Context context) {
        SparseArray<Object> values = new SparseArray<>();
        values.put(-99999987, method);
        values.put(8010, className);
        values.put(8009, context);
        return MediationAdClassLoader.getInstance().apply(values);
    }

    @Test
    public void bridgeFindsClassesAndStartsTheNamedLoaderWithTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Boolean.TRUE, call(8229, Loader.class.getName(), context));
        assertEquals(Boolean.FALSE, call(8229, "no.such.Loader", context));

        call(8106, Loader.class.getName(), context);
        assertSame(context, Loader.given.get(8009));
        assertEquals(8241, Loader.given.get(-99999987));
    }
}
