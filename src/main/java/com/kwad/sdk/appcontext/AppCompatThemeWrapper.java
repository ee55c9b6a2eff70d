/*
 * Wraps an AndroidX theme-aware context so that resources come from the shared PluginResources
 * wrapper, while other services, callbacks and the application context still go to the wrapped
 * context. The layout inflater service is answered with one lazily cloned inflater bound to this
 * wrapper, so views inflated through it see the substituted resources and theme. The theme is
 * tracked by resource id: the constructor captures it, setTheme updates it, and getTheme hands it
 * to AppContextWrapper.replaceTheme to build the theme actually returned.
 */
package com.kwad.sdk.appcontext;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

import text.codec.runtime.strings.cipher.StringCipher;

public final class AppCompatThemeWrapper extends ContextThemeWrapper implements ContextDelegate {
    private final ContextThemeWrapper baseContext;
    private LayoutInflater mInflater;
    private Resources.Theme themeRef;
    private int themeResId;

    public AppCompatThemeWrapper(ContextThemeWrapper context) {
        // The parent receives the wrapped context's own theme id, so its theme starts from the
        // same style as the wrapped one.
        super(context, context.getThemeResId());
        this.baseContext = context;
        // Kept apart from the parent's state because getTheme passes this id to replaceTheme;
        // setTheme keeps the two in step.
        this.themeResId = ContextUtils.getThemeResId(context);
    }

    @Override
    public final Context getApplicationContext() {
        return AppContextWrapper.wrapContextIfNeed(this.baseContext.getApplicationContext());
    }

    @Override
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return AppContextWrapper.replaceExternalClassLoader(super.getClassLoader());
    }

    @NonNull
    @Override
    public final Context getDelegatedContext() {
        return this.baseContext;
    }

    @Override
    public final Resources getResources() {
        // Returns whatever PluginResources holds, which is null until its init has replaced the
        // resources.
        return PluginResources.getInstance().getResources();
    }

    @Override
    public final Object getSystemService(String key) {
        // Only this one key gets the cloned inflater; every other service request goes straight to
        // the wrapped context.
        if (StringCipher.decode(new byte[]{}, 110).equals(key)) {
            // Created on first request and reused, so later requests return the same inflater
            // instance.
            if (this.mInflater == null) {
                this.mInflater = ContextUtils.cloneInflater(this.baseContext, this);
            }
            return this.mInflater;
        }
        return this.baseContext.getSystemService(key);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme base = null;
        try {
            // A failure from the parent is printed and leaves base null, so replaceTheme then
            // receives null as the base.
            base = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The theme is rebuilt while none is cached or while the cache still holds the parent's
        // own theme object; once a distinct replacement is cached, it is returned as is.
        if (this.themeRef == null || this.themeRef == base) {
            this.themeRef = AppContextWrapper.replaceTheme(base, this.themeRef, this.themeResId);
        }
        return this.themeRef;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks cb) {
        this.baseContext.registerComponentCallbacks(cb);
    }

    @Override
    public final void setTheme(int res) {
        // Recorded before the parent call so the next rebuilt theme uses the new id.
        this.themeResId = res;
        super.setTheme(res);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks cb) {
        this.baseContext.unregisterComponentCallbacks(cb);
    }
}
