/*
 * Loads classes from a plugin archive, looking in the plugin before the parent. Names listed as
 * shared, or under a shared package prefix, instead go through normal parent-first delegation.
 * Native libraries are looked up in the plugin first, then in the parent when the parent is a
 * BaseDexClassLoader. The constructor logs the class name of the root of the parent chain.
 */
package com.kwad.library.plugin.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.codec.strings.StringDecoder;
import app.logging.facade.LogManager;

import com.mv.bl.TextDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

public final class PluginClassLoader extends BaseDexClassLoader {
    private final List<String> sharedClassNames;
    private final List<String> sharedPackagePrefixes;
    private final ClassLoader parentLoader;

    /**
     * optimizedDirectory may be null. Either shared list may also be null, and then loadClass
     * treats no name as shared.
     */
    public PluginClassLoader(ClassLoader parent, String dexPath, @Nullable File optimizedDirectory, String librarySearchPath, List<String> sharedClassNames, List<String> sharedPackagePrefixes) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        this.parentLoader = parent;
        this.sharedClassNames = sharedClassNames;
        this.sharedPackagePrefixes = sharedPackagePrefixes;
        ClassLoader root = parent;
        // Follows getParent links until one returns null, so root ends at the top of the chain.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        LogManager.logInfoTagged(StringDecoder.decodeString(new byte[]{}, 100),
                new StringBuilder(TextDecoder.decodeString(new byte[]{}, 197)).append(root.getClass().getName())
                .toString());
    }

    @Override
    public final String findLibrary(String name) {
        // A null or empty result from the plugin's own paths triggers the parent fallback; any
        // other result is returned unchanged.
        String library = super.findLibrary(name);
        if (TextUtils.isEmpty(library)) {
            ClassLoader loader = this.parentLoader;
            if (loader instanceof BaseDexClassLoader) {
                new StringBuilder(TextDecoder.decodeString(new byte[]{}, 60)).append(name)
                        .append(TextDecoder.decodeString(new byte[]{}, 216));
                return ((BaseDexClassLoader) this.parentLoader).findLibrary(name);
            }
            return library;
        }
        return library;
    }

    // Shared classes and packages go through the normal parent-first lookup; everything else is looked up in the plugin first
    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (this.sharedClassNames != null && this.sharedClassNames.contains(name)) {
            LogManager.logInfoTagged(TextDecoder.decodeString(new byte[]{}, 55),
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 79)).append(name)
                    .append(StringDecoder.decodeString(new byte[]{}, 143))
                    .toString());
            return super.loadClass(name, resolve);
        }
        if (this.sharedPackagePrefixes != null) {
            for (String pre : this.sharedPackagePrefixes) {
                // The prefix has a fixed suffix appended before the startsWith test, so a name
                // matches only under prefix plus suffix.
                if (name.startsWith(pre + StringDecoder.decodeString(new byte[]{}, 50))) {
                    return super.loadClass(name, resolve);
                }
            }
        }

        // A class this loader has already loaded is returned again instead of being defined a
        // second time.
        Class<?> clazz = findLoadedClass(name);
        if (clazz != null) {
            return clazz;
        }

        try {
            // This searches only the plugin's dex path; a miss falls through to the parent.
            return findClass(name);
        } catch (ClassNotFoundException e) {
            try {
                return getParent().loadClass(name);
            } catch (ClassNotFoundException e2) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // When both lookups fail, the parent's exception is thrown with the plugin's
                    // attached as suppressed. addSuppressed is only available from API 19.
                    e2.addSuppressed(e);
                }
                throw e2;
            }
        }
    }
}
