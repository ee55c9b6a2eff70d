// Stands in for the Kuaishou ad SDK (not part of this source): reflection helpers that return null where a
// class, field or method is not there.
package com.kwad.sdk.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionUtils {
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Class<?> loadClass(String className, ClassLoader loader) {
        try {
            return loader.loadClass(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        return forName(className) != null;
    }

    public static Object createInstance(String className) {
        return newInstance(forName(className));
    }

    public static Object newInstance(Class<?> type) {
        return constructWith(type);
    }

    public static Object constructByName(String className, Object... args) {
        return constructWith(forName(className), args);
    }

    public static Object constructWith(Class<?> type, Object... args) {
        if (type == null) {
            return null;
        }
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                try {
                    c.setAccessible(true);
                    return c.newInstance(args);
                } catch (Throwable e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object callMethod(Object target, String name, Object... args) {
        if (target instanceof Class) {
            return call((Class<?>) target, null, name, args);
        }
        return target == null ? null : call(target.getClass(), target, name, args);
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        return callMethod(target, name, args);
    }

    public static Object callStaticMethod(Class<?> type, String name, Object... args) {
        return type == null ? null : call(type, null, name, args);
    }

    public static Object callStaticMethod(String className, String name, Object... args) {
        return callStaticMethod(forName(className), name, args);
    }

    private static Object call(Class<?> type, Object target, String name, Object... args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && fits(m.getParameterTypes(), args)
                        && (target != null || Modifier.isStatic(m.getModifiers()))) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (Throwable e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] != null && !box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        return type == char.class ? Character.class : type == byte.class ? Byte.class : Short.class;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Throwable e) {
                // look in the superclass
            }
        }
        return null;
    }

    public static Object getField(Object target, String name) {
        Field f = target == null ? null : findField(target.getClass(), name);
        return getFieldValue(f, target);
    }

    public static Object getField(String className, String name) {
        return getFieldValue(findField(forName(className), name), null);
    }

    public static Object readField(Object target, String name) {
        return getField(target, name);
    }

    public static Object getFieldValue(Object target, String className, String name) {
        return getFieldValue(findField(forName(className), name), target);
    }

    public static Object getFieldValue(Field field, Object target) {
        try {
            return field == null ? null : field.get(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void setFieldValue(Object target, String name, Object value) {
        if (target != null) {
            setFieldValue(findField(target.getClass(), name), target, value);
        }
    }

    public static void writeField(Object target, String name, Object value) {
        setFieldValue(target, name, value);
    }

    public static void setFieldValue(Field field, Object target, Object value) {
        try {
            if (field != null) {
                field.setAccessible(true);
                field.set(target, value);
            }
        } catch (Throwable e) {
            // a final or foreign field stays as it is
        }
    }

    // The running application, from the platform's ActivityThread.
    public static Context getApplicationContext() {
        return (Context) callStaticMethod("android.app.ActivityThread", "currentApplication");
    }
}
