package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import app.core.imageloader.module.loader.okhttp.ViewDelegate;
import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for an app's AppGlideModule, written by hand for the app's
 * module ViewDelegate: Glide looks it up by this name when it starts and hands it its options and registry.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ViewDelegate appGlideModule = new ViewDelegate();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
