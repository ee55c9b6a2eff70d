/*
 * Holds the process-wide resources wrapper that the context wrappers return from getResources.
 * init runs its work once: when the context service is enabled and ads are on, loadPluginResources
 * loads a named class, calls a static method on it, finds a Resources field inside one of the
 * returned object's fields, and replaces it with a ResourcesWrapper pairing plugin resources with
 * the host context's resources. On success the plugin class loader and dynamic-load flag are set;
 * failures go to ExceptionCollector instead of being thrown, and the instance is marked
 * initialized either way.
 */
package com.kwad.sdk.appcontext;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.resourcepatch.ResourcesLoader;
import com.kwad.sdk.api.core.IKsAdSDK;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.components.ConfigService;
import com.kwad.sdk.service.components.ContextService;
import com.kwad.sdk.service.components.ExceptionCollector;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.StringDecoder;

import text.codec.runtime.strings.cipher.StringCipher;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class PluginResources {
    /**
     * Set at the end of init whatever the outcome, so later init calls return at once.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private ClassLoader pluginClassLoader;
    private Resources pluginResources;
    private boolean pluginLoaded;
    private Resources systemResources;
    private ResourcesWrapper wrappedResources;

    private static boolean isAdEnabled() {
        return ServiceProvider.get(ConfigService.class).isAdEnabled();
    }

    private static boolean isDynamicLoadEnabled() {
        return ServiceProvider.get(ConfigService.class).isDynamicLoadEnabled();
    }

    public static PluginResources getInstance() {
        return SingletonHolder.getInstance();
    }

    // Finds the first Resources field held by the reflected instance's fields and swaps it for a wrapper
    // combining the loaded (or original) resources with the host context's resources.
    private boolean loadPluginResources() {
        try {
            Context context = ServiceProvider.getContext();
            // A context that fails ContextUtils.isPlainContext is reported as an
            // IllegalArgumentException and nothing is replaced.
            if (!ContextUtils.isPlainContext(context)) {
                ExceptionCollector collector = ServiceProvider.get(ExceptionCollector.class);
                collector.gatherException(new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 132)));
                return false;
            }
            // Loaded without class initialization through this class's own loader; the result of
            // the static no-argument method is the object whose fields are scanned.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 215), false, getClass().getClassLoader());
            Object sha1 = clazz.getDeclaredMethod(StringCipher.decode(new byte[]{}, 104), new Class[0]).invoke(null, new Object[0]);
            for (Field field : clazz.getDeclaredFields()) {
                // Fields typed IKsAdSDK, Context or AtomicBoolean are skipped; each other field
                // with a non-null value is searched for a Resources field.
                if (field.getType() != IKsAdSDK.class && !(field.getType() == Context.class)) {
                    if (field.getType() == AtomicBoolean.class) {
                        continue;
                    } else {
                        Object obj = ReflectionUtils.getFieldValue(field, sha1);
                        if (!(obj == null)) {
                            for (Field it : obj.getClass().getDeclaredFields()) {
                                if (it.getType() == Resources.class) {
                                    it.setAccessible(true);
                                    Resources pluginResources = null;
                                    // The cache path is keyed by AppInfoUtils.getCacheKey, so each
                                    // key maps to its own folder under PluginCacheDir.
                                    String path = PluginCacheDir.getCachePath(context, AppInfoUtils.getCacheKey(context));
                                    if (!TextUtils.isEmpty(path)) {
                                        pluginResources = ResourcesLoader.loadResources(context, context.getResources(), path);
                                        Log2.debug(StringCipher.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 218));
                                    } else {
                                        Log2.debug(StringCipher.decode(new byte[]{}, 42), StringCipher.decode(new byte[]{}, 207));
                                    }
                                    // Falls back to the Resources already held in the field when
                                    // nothing was loaded from the path.
                                    if (pluginResources == null) {
                                        pluginResources = (Resources) it.get(obj);
                                    }
                                    Resources systemResources = context.getResources();
                                    ResourcesWrapper wrappedResources = new ResourcesWrapper(pluginResources, systemResources);
                                    // Writing the wrapper into the field makes code that reads it
                                    // see the combined resources; this class's three resource
                                    // fields are recorded only on this successful path.
                                    ReflectionUtils.setFieldValue(it, obj, wrappedResources);
                                    this.systemResources = systemResources;
                                    this.pluginResources = pluginResources;
                                    this.wrappedResources = wrappedResources;
                                    return true;
                                }
                            }
                            // If this object has no Resources field, the scan moves on to the next
                            // outer field.
                            continue;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any reflection failure, including a missing class or method, is reported and the
            // method returns false.
            ServiceProvider.get(ExceptionCollector.class).gatherException(e);
        }
        return false;
    }

    public final boolean isInitialized() {
        return this.initialized.get();
    }

    public final ClassLoader getClassLoader() {
        // Null until init succeeds, then this class's own class loader.
        return this.pluginClassLoader;
    }

    public final Resources getResources() {
        // Returned to every context wrapper; stays null if init has not run or did not replace the
        // resources.
        return this.wrappedResources;
    }

    public final void init() {
        if (this.initialized.get()) {
            return;
        }
        try {
            ContextService plainContext = ServiceProvider.get(ContextService.class);
            // When the context service is disabled, pluginLoaded is left unchanged, but the
            // instance is still marked initialized.
            if (plainContext.isEnabled()) {
                // isAdEnabled is checked first, so resources are replaced only when ads are
                // enabled.
                if (isAdEnabled() && loadPluginResources()) {
                    this.pluginClassLoader = getClass().getClassLoader();
                    AppContextWrapper.setDynamicLoadEnabled(isDynamicLoadEnabled());
                    Log2.debug(StringCipher.decode(new byte[]{}, 69), toString());
                    this.pluginLoaded = true;
                } else {
                    this.pluginLoaded = false;
                }
            }
        } catch (Throwable e) {
            ExceptionCollector collector = ServiceProvider.get(ExceptionCollector.class);
            collector.gatherException(e);
        }
        // Also reached after a caught exception, so a failed init is not retried.
        this.initialized.set(true);
    }

    @Override
    @NonNull
    public String toString() {
        return new StringBuilder(StringCipher.decode(new byte[]{}, 1))
                .append(this.systemResources)
                .append(StringCipher.decode(new byte[]{}, 64)).append(this.pluginResources)
                .append(StringDecoder.decode(new byte[]{}, 120)).append(this.wrappedResources)
                .append(StringCipher.decode(new byte[]{}, 89)).append(this.pluginLoaded).append('}').toString();
    }

    /**
     * Private so that SingletonHolder's instance is the only one.
     */
    private PluginResources() {
    }

    public static final class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once and
         * thread-safely.
         */
        private static final PluginResources instance = new PluginResources();

        public static PluginResources getInstance() {
            return instance;
        }
    }
}
