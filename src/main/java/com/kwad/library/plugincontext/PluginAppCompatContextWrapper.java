/*
 * Wraps an AppCompat ContextThemeWrapper so that code loaded from the plugin at pluginPath gets a
 * plugin-aware class loader, application context, resources, system services and theme. Each of
 * these is built by handing the base context's object and pluginPath to PluginContextHelper. The
 * wrapped context is kept in baseContext, returned unwrapped from getBaseContext and
 * getDelegatedContext, and receives every component callback. themeResId is filled from the
 * wrapped context in the constructor, replaced by setTheme, and read when getTheme builds the
 * cached plugin theme.
 */
package com.kwad.library.plugincontext;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.ByteStringDecoder;

import protect.strings.runtime.codec.decoder.StringDecoder;

@SuppressLint({"RestrictedApi"})
public final class PluginAppCompatContextWrapper extends ContextThemeWrapper implements PluginContext {
    private final ContextThemeWrapper baseContext;
    private String pluginPath;
    private int themeResId;
    private Resources.Theme cachedTheme;

    public PluginAppCompatContextWrapper(ContextThemeWrapper contextThemeWrapper, String pluginPath) {
        // The AppCompat parent is seeded with the wrapped context's own theme id, so the parent's
        // theme comes from the same resource as the wrapped context's.
        super(contextThemeWrapper, contextThemeWrapper.getThemeResId());
        baseContext = contextThemeWrapper;
        this.pluginPath = pluginPath;
        // Take over the wrapped context's theme resource id, if it can be read.
        try {
            Object filed = ReflectionUtils.getFieldValue(contextThemeWrapper, ByteStringDecoder.decodeString(new byte[]
                    {}, 174), StringDecoder.decodeString(new byte[]
                    {}, 47));
            if (filed != null) {
                // A value of another type fails this cast, and the Throwable catch then leaves
                // themeResId at its default of 0.
                themeResId = (Integer) filed;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public ClassLoader getClassLoader() {
        return PluginContextHelper.wrapClassLoader(super.getClassLoader(), pluginPath);
    }

    @Override
    public Context getApplicationContext() {
        return PluginContextHelper.wrapApplicationContext(baseContext.getApplicationContext(), pluginPath);
    }

    @Override
    public Context getBaseContext() {
        return baseContext;
    }

    @Override
    public Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public Resources getResources() {
        return PluginContextHelper.wrapResources(baseContext.getResources(), pluginPath);
    }

    @Override
    public Object getSystemService(String s) {
        return PluginContextHelper.wrapSystemService(baseContext.getSystemService(s), s, this);
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = null;
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Create the plugin theme if none is cached yet or the cached one is still the base theme.
        if (cachedTheme == null || cachedTheme == theme) {
            // wrapTheme gets the fresh base theme, the previous cached theme and the current
            // themeResId; if super.getTheme threw, theme is null here.
            cachedTheme = PluginContextHelper.wrapTheme(theme, cachedTheme, themeResId, pluginPath);
        }
        return cachedTheme;
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        // Callbacks live on the wrapped context, and unregisterComponentCallbacks goes the same
        // way so it finds them there.
        baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public void setTheme(int i) {
        // Recorded before delegating so a later wrapTheme call uses this id; a cached theme that
        // already differs from the base theme is returned as it is.
        themeResId = i;
        super.setTheme(i);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        baseContext.unregisterComponentCallbacks(componentCallbacks);
    }

}
