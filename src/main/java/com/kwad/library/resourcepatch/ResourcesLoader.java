/*
 * Builds and caches Resources objects that read from a patch file together with the host app's
 * package and shared libraries. loadResources is the entry point: under one lock it looks the
 * patch path up in a static map and, on a miss, calls createResources. createResources creates a
 * fresh AssetManager by reflection, adds the patch path, the main package path and shared-library
 * paths to it, then passes it to createResourcesForManager. That method compares the runtime class
 * name of the host Resources with a series of encoded names and picks one of the nested factories.
 * Each factory tries a specific constructor and falls back to a plain Resources built from the
 * source's display metrics and configuration.
 */
package com.kwad.library.resourcepatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderLogger;
import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.decoder.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Static-only utility whose only state is the cache and its lock, shared by every caller in the
 * process.
 */
public final class ResourcesLoader {

    /**
     * 资源 缓存
     * key:path value:补丁的资源
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();

    /**
     * Guards resourcesCache, because the HashMap is not synchronized; every read and write of the
     * map in this class happens inside this monitor.
     */
    private static final Object cacheLock = new Object();

    /**
     * 获取补丁资源
     */
    @NonNull
    public static Resources loadResources(Context context, Resources originalResources, String patchPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The lock is held for the whole creation, so two threads asking for the same path never
        // build two instances. The second caller waits and then gets the cached one.
        synchronized (cacheLock) {
            //尝试从缓存中读取补丁资源
            Resources resources = resourcesCache.get(patchPath);
            // On a cache hit, the context and originalResources of this call are not used, so the
            // first caller for a given path decides how its Resources are built.
            if (resources == null) {
                //如果没有，就创建补丁资源
                resources = createResources(context, originalResources, patchPath);
                // Only non-null results are stored. A null becomes a RuntimeException whose
                // message ends with the patch path, and nothing is cached, so a later call for the
                // same path tries again.
                if (resources == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 135) + patchPath);
                }
                //保存到缓存
                resourcesCache.put(patchPath, resources);
            }
            return resources;
        }
    }

    /**
     * 添加assetPath
     */
    private static int addAssetPath(final AssetManager assetManager, final String path)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A version-dependent method name is tried first; if that attempt throws anything, a third
        // encoded name is tried. An exception from that fallback call propagates to the caller.
        try {
            // On API 24 (N) and later one encoded name is used, and on older releases another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ReflectionUtils
                        .invokeMethod(
                                assetManager,
                                StringDecoder.decode(new byte[]{}, 242),
                                path);
            } else {
                ReflectionUtils.invokeMethod(assetManager, StringCipher.decode(new byte[]{}, 107), path);
            }
        } catch (Throwable e) {
            // This is reached after any Throwable from either branch above, including errors, not
            // only reflection exceptions.
            ReflectionUtils.invokeMethod(assetManager, StringDecoder.decode(new byte[]{}, 166), path);
        }
        // The result is 0 in every case, whichever call succeeded; the caller in createResources
        // does not read it.
        return 0;
    }


    /**
     * Each of these checks compares the exact runtime class name with an encoded string, so a
     * subclass of a matching class does not match.
     */
    private static boolean isNonStandardResources(Resources res) {
        return StringCipher.decode(new byte[]{}, 90).equals(res.getClass().getName());
    }

    private static boolean isSecondVendorResources(Resources res) {
        return StringDecoder.decode(new byte[]{}, 159).equals(res.getClass().getName());
    }

    private static boolean isThirdVendorResources(Resources res) {
        return StringCipher.decode(new byte[]{}, 16).equals(res.getClass().getName());
    }

    /**
     * Unlike the other checks, this one is negated: it is true for every class name except the
     * encoded one. In createResourcesForManager it therefore catches every class not matched by an
     * earlier check.
     */
    private static boolean isFirstVendorResources(Resources res) {
        return !StringDecoder.decode(new byte[]{}, 121).equals(res.getClass().getName());
    }

    /**
     * 创建补丁资源
     */
    private static Resources createResources(Context context, Resources originalResources, String patchPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // 实例化出资源加载器对象
        final AssetManager assetManager = (AssetManager) ReflectionUtils.newInstance(AssetManager.class);
        //调用其方法，添加补丁路径
        ReflectionUtils.invokeMethod(assetManager, StringCipher.decode(new byte[]{}, 21), patchPath);
        // Without a context, only the patch path has been added to the AssetManager; the missing
        // context is only logged, and creation continues.
        if (context != null) {
            //将主apk路径也传给assetManager
            String mainPackagePath = context.getPackageResourcePath();
            // Adds the host APK path to the same AssetManager that already holds the patch, so one
            // Resources object can see both.
            ReflectionUtils.callMethod(assetManager, StringCipher.decode(new byte[]{}, 199), mainPackagePath);

        } else {
            SolderLogger.e(StringCipher.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 126));
        }
        //5.0及以上，把共享库路径加载进来
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ApplicationInfo mainAppInfo = context.getApplicationInfo();
            try {
                //反射读取ApplicationInfo的字段，把其中的路径添加到assetManager
                Object object = ReflectionUtils.getField(mainAppInfo, StringCipher.decode(new byte[]{}, 132));
                if (object != null && object.getClass().isArray()) {
                    // A primitive array would pass isArray but fail this cast; the catch below
                    // absorbs that.
                    Object[] paths = (Object[]) object;
                    if (paths.length > 0) {
                        for (Object path : paths) {
                            if (path instanceof String) {
                                addSharedLibraryPath(assetManager, (String) path);
                            }
                        }
                    }
                }

            } catch (Throwable e) {
                // A failure in this block is printed and ignored, so the sharedLibraryFiles step
                // and resource creation still run.
                e.printStackTrace();
            }
            //把sharedLibraryFiles中符合后缀的路径添加到assetManager
            try {
                // This is a separate try, so a failure here keeps any paths already added above,
                // and the result is still created.
                String[] libs = mainAppInfo.sharedLibraryFiles;
                if (libs != null && libs.length > 0) {
                    for (String libPath : libs) {
                        // Only non-null entries ending in the encoded suffix are added, through
                        // addAssetPath with its version-dependent method choice.
                        if (libPath != null && libPath.endsWith(StringCipher.decode(new byte[]{}, 216))) {
                            addAssetPath(assetManager, libPath);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        //实例化出资源对象
        return createResourcesForManager(context, assetManager, originalResources, originalResources.getDisplayMetrics(),
                originalResources.getConfiguration());
    }

    /**
     * 添加sharedLibraryPath
     */
    private static void addSharedLibraryPath(final AssetManager assetManager, final String path)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Two encoded method names are tried in turn. An exception from the second propagates, and
        // in createResources it is caught by the surrounding try.
        try {
            ReflectionUtils.invokeMethod(assetManager, StringCipher.decode(new byte[]{}, 167), path);
        } catch (Throwable e) {
            ReflectionUtils.invokeMethod(assetManager, StringCipher.decode(new byte[]{}, 144), path);
        }
    }

    /**
     * 根据Resources的实际类型，用不同的方式生成补丁资源
     */
    private static Resources createResourcesForManager(
            Context context, final AssetManager assetManager, Resources originalResources, DisplayMetrics displayMetrics,
            Configuration configuration) {
        Resources newResources;
        // Class detection uses the context's Resources when a context is given, and
        // originalResources otherwise. The display metrics and configuration passed in always come
        // from originalResources.
        Resources resource = context != null ? context.getResources() : originalResources;
        //按Resources的类名，采用不同的补丁资源生成器
        if (isKnownVendorA(resource)) {
            newResources = ImplFieldResourcesFactory.create(resource, assetManager);
        } else if (isKnownVendorB(resource)) {
            newResources = AssetResourcesFactory.create(resource, assetManager);
        } else if (isThirdVendorResources(resource)) {
            newResources = ThemeResourcesFactory.create(resource, assetManager);
        } else if (isNonStandardResources(resource)) {
            newResources = ContextResourcesFactory.create(context, resource, assetManager);
        } else if (isSecondVendorResources(resource)) {
            newResources = ImplResourcesFactory.create(resource, assetManager);
        } else if (isFirstVendorResources(resource)) {
            newResources = BaseResourcesFactory.create(resource, assetManager);
        } else {
            // Reached only when the class name equals the single string that
            // isFirstVendorResources compares against.
            newResources = new Resources(assetManager, displayMetrics, configuration);
        }
        return newResources;
    }

    private static boolean isKnownVendorA(Resources res) {
        return StringDecoder.decode(new byte[]{}, 176).equals(res.getClass().getName());
    }

    private static boolean isKnownVendorB(Resources res) {
        return StringDecoder.decode(new byte[]{}, 135).equals(res.getClass().getName());
    }

    /**
     * Builds a new instance of the source's own runtime class, through a constructor taking
     * (AssetManager, DisplayMetrics, Configuration), the same shape as the public Resources
     * constructor.
     */
    final public static class BaseResourcesFactory {

        private static Resources createViaReflection(Resources sourceResource, AssetManager newAssetManager) {
            try {
                Resources result = (Resources) ReflectionUtils
                        .constructWith(
                                sourceResource.getClass(),
                                newAssetManager,
                                sourceResource.getDisplayMetrics(),
                                sourceResource.getConfiguration()
                        );
                // A null result is turned into an exception, so the catch below substitutes a
                // plain Resources; callers thus get a non-null object unless the plain constructor
                // itself throws.
                if (result == null) {
                    throw new RuntimeException(StringCipher.decode(new byte[]{}, 54));
                }
                return result;
            } catch (Exception ignore) {
                return new Resources(newAssetManager, sourceResource.getDisplayMetrics(), sourceResource.getConfiguration());
            }
        }

        public static Resources create(Resources sourceResource, AssetManager newAssetManager) {
            Resources resources = createViaReflection(sourceResource, newAssetManager);
            return resources;
        }
    }

    /**
     * Three steps: a constructor looked up by an encoded class name, then BaseResourcesFactory,
     * then a plain Resources with the source's metrics and configuration.
     */
    final public static class ImplResourcesFactory {

        private static Resources tryCreate(Resources sourceResource, AssetManager newAssetManager) {
            try {
                return createFromImpl(sourceResource, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.create(sourceResource, newAssetManager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return new Resources(newAssetManager, sourceResource.getDisplayMetrics(), sourceResource.getConfiguration());
                }
            }

        }

        private static Resources createFromImpl(Resources sourceResource, AssetManager newAssetManager) {
            Resources result = (Resources) ReflectionUtils
                    .constructByName(
                            StringCipher.decode(new byte[]{}, 214),
                            newAssetManager,
                            sourceResource.getDisplayMetrics(),
                            sourceResource.getConfiguration()
                    );
            // A null from constructByName is treated like any other failure, sending tryCreate to
            // its fallback.
            if (result == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 192));
            }
            return result;
        }

        public static Resources create(Resources sourceResource, AssetManager newAssetManager) {
            Resources resources = tryCreate(sourceResource, newAssetManager);
            return resources;
        }
    }

    /**
     * Uses the same fallback chain, but after construction it also calls an encoded method on the
     * new object with the package name and copies one field from the source into it.
     */
    final public static class ContextResourcesFactory {

        private static Resources tryCreate(Context context, Resources sourceResource, AssetManager newAssetManager) {
            try {
                return createWithPackage(context, sourceResource, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.create(sourceResource, newAssetManager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return new Resources(newAssetManager, sourceResource.getDisplayMetrics(), sourceResource.getConfiguration());
                }
            }
        }

        private static Resources createWithPackage(Context context, Resources sourceResource, AssetManager newAssetManager) {
            Resources result = (Resources) ReflectionUtils
                    .constructByName(
                            StringDecoder.decode(new byte[]{}, 37),
                            newAssetManager,
                            sourceResource.getDisplayMetrics(),
                            sourceResource.getConfiguration()
                    );
            if (result == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 180));
            }
            // Both follow-up steps are best effort: each failure is logged with SolderLogger, and
            // the constructed object is still returned. A null context, possible when detection
            // used originalResources, makes getPackageName throw here and is handled the same way.
            try {
                ReflectionUtils.invokeMethod(result, StringCipher.decode(new byte[]{}, 112), context.getPackageName());
            } catch (Exception e) {
                SolderLogger.e(StringCipher.decode(new byte[]{}, 1), StringCipher.decode(new byte[]{}, 87), e);
            }
            try {
                // The value is read from sourceResource under one encoded field name and written
                // on result under another encoded name, which need not be the same.
                Object identity = ReflectionUtils.readField(sourceResource, StringDecoder.decode(new byte[]{}, 20));
                ReflectionUtils.writeField(result, StringCipher.decode(new byte[]{}, 158), identity);
            } catch (Exception e) {
                SolderLogger.e(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 206), e);
            }
            return result;
        }

        public static Resources create(Context context, Resources sourceResource, AssetManager newAssetManager) {
            Resources resources = tryCreate(context, sourceResource, newAssetManager);
            return resources;
        }
    }

    /**
     * Same three-step fallback as ImplResourcesFactory, differing only in the encoded class name
     * it constructs and the error text used for a null result.
     */
    final public static class ThemeResourcesFactory {

        private static Resources tryCreate(Resources sourceResource, AssetManager newAssetManager) {
            try {
                return createFromTheme(sourceResource, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.create(sourceResource, newAssetManager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return new Resources(newAssetManager, sourceResource.getDisplayMetrics(), sourceResource.getConfiguration());
                }
            }

        }

        private static Resources createFromTheme(Resources sourceResource, AssetManager newAssetManager) {
            Resources result = (Resources) ReflectionUtils
                    .constructByName(
                            StringDecoder.decode(new byte[]{}, 171),
                            newAssetManager,
                            sourceResource.getDisplayMetrics(),
                            sourceResource.getConfiguration()
                    );
            if (result == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 93));
            }
            return result;
        }

        public static Resources create(Resources sourceResource, AssetManager newAssetManager) {
            Resources resources = tryCreate(sourceResource, newAssetManager);
            return resources;
        }
    }

    /**
     * Same three-step fallback, with its own encoded class name; any exception from the specific
     * constructor is printed before falling back.
     */
    final public static class AssetResourcesFactory {

        private static Resources tryCreate(Resources sourceResource, AssetManager newAssetManager) {
            try {
                return createFromAsset(sourceResource, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.create(sourceResource, newAssetManager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return new Resources(newAssetManager, sourceResource.getDisplayMetrics(), sourceResource.getConfiguration());
                }
            }

        }

        private static Resources createFromAsset(Resources sourceResource, AssetManager newAssetManager) {
            Resources result = (Resources) ReflectionUtils
                    .constructByName(
                            StringCipher.decode(new byte[]{}, 163),
                            newAssetManager,
                            sourceResource.getDisplayMetrics(),
                            sourceResource.getConfiguration()
                    );
            if (result == null) {
                throw new RuntimeException(StringCipher.decode(new byte[]{}, 229));
            }
            return result;
        }

        public static Resources create(Resources sourceResource, AssetManager newAssetManager) {
            Resources resources = tryCreate(sourceResource, newAssetManager);
            return resources;
        }
    }

    /**
     * Same fallback chain, but unlike the sibling factories it prints no stack traces. A failed
     * specific constructor therefore leaves nothing in the logs before the fallback is used.
     */
    final public static class ImplFieldResourcesFactory {

        private static Resources tryCreate(Resources sourceResource, AssetManager newAssetManager) {
            try {
                return createFromImpl(sourceResource, newAssetManager);
            } catch (Exception e) {
                try {
                    return BaseResourcesFactory.create(sourceResource, newAssetManager);
                } catch (Exception e1) {
                    return new Resources(newAssetManager, sourceResource.getDisplayMetrics(), sourceResource.getConfiguration());
                }
            }

        }

        private static Resources createFromImpl(Resources sourceResource, AssetManager newAssetManager) {
            Resources result = (Resources) ReflectionUtils
                    .constructByName(
                            StringCipher.decode(new byte[]{}, 218),
                            newAssetManager,
                            sourceResource.getDisplayMetrics(),
                            sourceResource.getConfiguration()
                    );
            if (result == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 9));
            }
            return result;
        }

        public static Resources create(Resources sourceResource, AssetManager newAssetManager) {
            Resources resources = tryCreate(sourceResource, newAssetManager);
            return resources;
        }
    }

}
