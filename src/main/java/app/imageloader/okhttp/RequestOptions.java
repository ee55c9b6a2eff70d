/*
 * Each static factory builds a new RequestOptions and applies one superclass method to it. The six
 * no-argument factories then also apply IiiIiLL1l(), store the result in a static field and return
 * that stored object on later calls. Every instance method overrides a superclass method, calls it
 * and casts the result to RequestOptions, so a chain of calls keeps this type for the next call.
 * Those casts require the superclass to return an instance of this class; any other type raises
 * ClassCastException at the cast.
 */
package app.imageloader.okhttp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.IIlill1Lll1LL_2;
import zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.ILiliLiI1.il1ILliIliI.iIlLiL1ILl;
import zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.ii11111i1iIl1_2;
import zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.zalviRen_2;
import zalviRen.zalviRen.IiILlLi1liL.IlIlIil1_2;
import zalviRen.zalviRen.IiILlLi1liL.IlilIiiLlLLL.iIILLILLLI_2;

// Option set whose setters return this type; static factories build fresh or shared locked instances.
public final class RequestOptions extends iIILLILLLI_2 implements Cloneable {
    /**
     * Cache for fitCenter(): null until its first call, then holds the object built by iIIiIli()
     * followed by IiiIiLL1l().
     */
    private static RequestOptions fitCenterOptions;
    /**
     * Cache for autoClone(), filled on first call from ILilLil111() then IiiIiLL1l().
     */
    private static RequestOptions autoCloneOptions;
    /**
     * Cache for skipMemoryDefaults(), filled on first call from iiLillIlL() then IiiIiLL1l().
     */
    private static RequestOptions skipMemoryDefaultsOptions;
    /**
     * Cache for dontAnimate(), filled on first call from II1LiIl1L() then IiiIiLL1l().
     */
    private static RequestOptions dontAnimateOptions;
    /**
     * Cache for lockedDefaults(), filled on first call from iiil1lIllLi() then IiiIiLL1l().
     */
    private static RequestOptions lockedDefaultsOptions;
    /**
     * Cache for placeholderDefaults(), filled on first call from il1ILliIliI() then IiiIiLL1l().
     */
    private static RequestOptions placeholderDefaultsOptions;

    @CheckResult
    @NonNull
    public static RequestOptions alpha(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return new RequestOptions().Il1iIlL1L(f);
    }

    /**
     * The null check means construction happens once; a second call skips it and returns the
     * stored reference, so two calls yield the same object.
     */
    @CheckResult
    @NonNull
    public static RequestOptions autoClone() {
        if (autoCloneOptions == null) {
            autoCloneOptions = new RequestOptions().ILilLil111().IiiIiLL1l();
        }
        return autoCloneOptions;
    }

    /**
     * Passes the Class token to iIILLILLLI on a fresh instance, leaving the cached static objects
     * untouched.
     */
    @CheckResult
    @NonNull
    public static RequestOptions decodeType(@NonNull Class<?> cls) {
        return new RequestOptions().iIILLILLLI(cls);
    }

    /**
     * Forwards the strategy object to i1Ii1iIl on a fresh instance.
     */
    @CheckResult
    @NonNull
    public static RequestOptions diskCacheStrategy(@NonNull IIlill1Lll1LL_2 cacheStrategy) {
        return new RequestOptions().i1Ii1iIl(cacheStrategy);
    }

    /**
     * Built like autoClone(): first call fills dontAnimateOptions and later calls reuse it.
     */
    @CheckResult
    @NonNull
    public static RequestOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new RequestOptions().II1LiIl1L().IiiIiLL1l();
        }
        return dontAnimateOptions;
    }

    /**
     * Forwards the strategy object to IlilIiiLlLLL on a fresh instance.
     */
    @CheckResult
    @NonNull
    public static RequestOptions downsample(@NonNull iIlLiL1ILl downsampleStrategy) {
        return new RequestOptions().IlilIiiLlLLL(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public static RequestOptions duration(@IntRange(from = 0) long j) {
        return new RequestOptions().IIlIIilI1i1Li(j);
    }

    @CheckResult
    @NonNull
    public static RequestOptions errorDrawable(@Nullable Drawable drawable) {
        return new RequestOptions().IlLLLLLi111(drawable);
    }

    @CheckResult
    @NonNull
    public static RequestOptions fallback(@DrawableRes int i) {
        return new RequestOptions().IIIL1L1ill(i);
    }

    /**
     * First call stores the result in fitCenterOptions; every later call returns that same object
     * instead of building a new one.
     */
    @CheckResult
    @NonNull
    public static RequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new RequestOptions().iIIiIli().IiiIiLL1l();
        }
        return fitCenterOptions;
    }

    /**
     * Forwards the Bitmap.CompressFormat value to i1liL1ilIL1I.
     */
    @CheckResult
    @NonNull
    public static RequestOptions format(@NonNull Bitmap.CompressFormat compressFormat) {
        return new RequestOptions().i1liL1ilIL1I(compressFormat);
    }

    /**
     * Forwards the listener to II1ILlIi1 on a fresh instance.
     */
    @CheckResult
    @NonNull
    public static RequestOptions listener(@NonNull IlIlIil1_2 requestListener) {
        return new RequestOptions().II1ILlIi1(requestListener);
    }

    /**
     * Forwards the loader to ILliliILl1L; the parameter type is written fully qualified because it
     * is not imported.
     */
    @CheckResult
    @NonNull
    public static RequestOptions modelLoader(@NonNull zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.ILlL1LL1l modelLoader) {
        return new RequestOptions().ILliliILl1L(modelLoader);
    }

    /**
     * The shared type parameter T ties the value to the option key, so option(key, value) only
     * compiles when value matches zalviRen_2<T>.
     */
    @CheckResult
    @NonNull
    public static <T> RequestOptions option(@NonNull zalviRen_2<T> option, @NonNull T value) {
        return new RequestOptions().iIl1LLI1l1I(option, value);
    }

    /**
     * Both ints go to Iillli1LL in the same order; with no range annotation, any values, negatives
     * included, pass through here.
     */
    @CheckResult
    @NonNull
    public static RequestOptions overrideSize(int i, int i2) {
        return new RequestOptions().Iillli1LL(i, i2);
    }

    /**
     * Resource-id form; placeholderDrawable below takes a Drawable and calls iIilLLllilLl instead.
     */
    @CheckResult
    @NonNull
    public static RequestOptions placeholder(@DrawableRes int i) {
        return new RequestOptions().iLILIL11ii(i);
    }

    @CheckResult
    @NonNull
    public static RequestOptions placeholderDrawable(@Nullable Drawable drawable) {
        return new RequestOptions().iIilLLllilLl(drawable);
    }

    /**
     * Plain int with no range annotation, forwarded to i1ilLlIII.
     */
    @CheckResult
    @NonNull
    public static RequestOptions priority(int i) {
        return new RequestOptions().i1ilLlIII(i);
    }

    @CheckResult
    @NonNull
    public static RequestOptions quality(@IntRange(from = 0, to = 100) int i) {
        return new RequestOptions().ililI1li(i);
    }

    /**
     * Unlike skipMemoryDefaults(), this builds a fresh instance on every call and forwards the
     * boolean to IlI1illiil.
     */
    @CheckResult
    @NonNull
    public static RequestOptions skipMemoryCache(boolean z) {
        return new RequestOptions().IlI1illiil(z);
    }

    /**
     * The non-negative range is a lint hint; the int reaches iILl1Ll1i unchanged.
     */
    @CheckResult
    @NonNull
    public static RequestOptions timeout(@IntRange(from = 0) int i) {
        return new RequestOptions().iILl1Ll1i(i);
    }

    /**
     * Applies a single Bitmap transformation through iL1i1LiLilIl1; the varargs overrides near the
     * end accept several at once.
     */
    @CheckResult
    @NonNull
    public static RequestOptions transform(@NonNull ii11111i1iIl1_2<Bitmap> resourceTransformation) {
        return new RequestOptions().iL1i1LiLilIl1(resourceTransformation);
    }

    /**
     * The parameter type must be fully qualified because the imported simple name IlIlIil1_2
     * already refers to a different class.
     */
    @CheckResult
    @NonNull
    public static RequestOptions viewTarget(@NonNull zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.Ii11iiiII.IlIlIil1_2 viewTarget) {
        return new RequestOptions().I1lIliliiiILI(viewTarget);
    }

    /**
     * Same lazy pattern as fitCenter(), built from iiil1lIllLi() and kept in
     * lockedDefaultsOptions.
     */
    @CheckResult
    @NonNull
    public static RequestOptions lockedDefaults() {
        if (lockedDefaultsOptions == null) {
            lockedDefaultsOptions = new RequestOptions().iiil1lIllLi().IiiIiLL1l();
        }
        return lockedDefaultsOptions;
    }

    /**
     * Same lazy pattern, built from il1ILliIliI() and kept in placeholderDefaultsOptions.
     */
    @CheckResult
    @NonNull
    public static RequestOptions placeholderDefaults() {
        if (placeholderDefaultsOptions == null) {
            placeholderDefaultsOptions = new RequestOptions().il1ILliIliI().IiiIiLL1l();
        }
        return placeholderDefaultsOptions;
    }

    /**
     * Same lazy pattern, built from iiLillIlL() and kept in skipMemoryDefaultsOptions.
     */
    @CheckResult
    @NonNull
    public static RequestOptions skipMemoryDefaults() {
        if (skipMemoryDefaultsOptions == null) {
            skipMemoryDefaultsOptions = new RequestOptions().iiLillIlL().IiiIiLL1l();
        }
        return skipMemoryDefaultsOptions;
    }

    /**
     * From here on, overrides only narrow the return type to RequestOptions; any state change
     * happens in the superclass method they call.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions IIL1LLilL(boolean z) {
        return (RequestOptions) super.IIL1LLilL(z);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IiIl11LIl(boolean z) {
        return (RequestOptions) super.IiIl11LIl(z);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions ILilLil111() {
        return (RequestOptions) super.ILilLil111();
    }

    /**
     * Y links the Class token to the transformation type, so a Class<Bitmap> must pair with
     * ii11111i1iIl1_2<Bitmap>.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions Il1I1111i1(@NonNull Class<Y> cls, @NonNull ii11111i1iIl1_2<Y> resourceTransformation) {
        return (RequestOptions) super.Il1I1111i1(cls, resourceTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions Ii1iIl1ilLli1() {
        return (RequestOptions) super.Ii1iIl1ilLli1();
    }

    /**
     * It declares no checked exception, so the superclass clone() it calls cannot declare
     * CloneNotSupportedException either; the cast keeps a copy typed for chaining.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return (RequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IlLLLLLi111(@Nullable Drawable drawable) {
        return (RequestOptions) super.IlLLLLLi111(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IlI1illiil(boolean z) {
        return (RequestOptions) super.IlI1illiil(z);
    }

    @Override
    @NonNull
    public RequestOptions IiiIiLL1l() {
        return (RequestOptions) super.IiiIiLL1l();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions ilI111l1Ll1l(@NonNull ii11111i1iIl1_2<Bitmap> resourceTransformation) {
        return (RequestOptions) super.ilI111l1Ll1l(resourceTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions i1ilLlIII(int i) {
        return (RequestOptions) super.i1ilLlIII(i);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions ililI1li(@IntRange(from = 0, to = 100) int i) {
        return (RequestOptions) super.ililI1li(i);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IILIlIlII1(@Nullable Resources.Theme theme) {
        return (RequestOptions) super.IILIlIlII1(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions ILliliILl1L(@NonNull zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.ILlL1LL1l modelLoader) {
        return (RequestOptions) super.ILliliILl1L(modelLoader);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions II1ILlIi1(@NonNull IlIlIil1_2 requestListener) {
        return (RequestOptions) super.II1ILlIi1(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iIIiIli() {
        return (RequestOptions) super.iIIiIli();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions ILiliLiI1() {
        return (RequestOptions) super.ILiliLiI1();
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions ILLLLlL1IL(@NonNull ii11111i1iIl1_2<Bitmap>... resourceTransformationArr) {
        return (RequestOptions) super.ILLLLlL1IL(resourceTransformationArr);
    }

    @Override
    @NonNull
    public RequestOptions IILLL1LII() {
        return (RequestOptions) super.IILLL1LII();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iLILIL11ii(@DrawableRes int i) {
        return (RequestOptions) super.iLILIL11ii(i);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions i1Ii1iIl(@NonNull IIlill1Lll1LL_2 cacheStrategy) {
        return (RequestOptions) super.i1Ii1iIl(cacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions i1liL1ilIL1I(@NonNull Bitmap.CompressFormat compressFormat) {
        return (RequestOptions) super.i1liL1ilIL1I(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions il1ILliIliI() {
        return (RequestOptions) super.il1ILliIliI();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iLliilL(@DrawableRes int i) {
        return (RequestOptions) super.iLliilL(i);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IIIL1L1ill(@DrawableRes int i) {
        return (RequestOptions) super.IIIL1L1ill(i);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IIlIIilI1i1Li(@IntRange(from = 0) long j) {
        return (RequestOptions) super.IIlIIilI1i1Li(j);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iIilLLllilLl(@Nullable Drawable drawable) {
        return (RequestOptions) super.iIilLLllilLl(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions Iillli1LL(int i, int i2) {
        return (RequestOptions) super.Iillli1LL(i, i2);
    }

    /**
     * Accepts an IiILlLi1liL with any type argument; the result is still cast to this class.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions ILlL1LL1l(@NonNull zalviRen.zalviRen.IiILlLi1liL.IlilIiiLlLLL.IiILlLi1liL<?> options) {
        return (RequestOptions) super.ILlL1LL1l(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions ILli1l11lI() {
        return (RequestOptions) super.ILli1l11lI();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iL1i1LiLilIl1(@NonNull ii11111i1iIl1_2<Bitmap> resourceTransformation) {
        return (RequestOptions) super.iL1i1LiLilIl1(resourceTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IlilIiiLlLLL(@NonNull iIlLiL1ILl downsampleStrategy) {
        return (RequestOptions) super.IlilIiiLlLLL(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iIiiILlLiIil(@Nullable Drawable drawable) {
        return (RequestOptions) super.iIiiILlLiIil(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions Illl1iliI1I() {
        return (RequestOptions) super.Illl1iliI1I();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions II1LiIl1L() {
        return (RequestOptions) super.II1LiIl1L();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iIILLILLLI(@NonNull Class<?> cls) {
        return (RequestOptions) super.iIILLILLLI(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions Il1iIlL1L(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return (RequestOptions) super.Il1iIlL1L(f);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iiil1lIllLi() {
        return (RequestOptions) super.iiil1lIllLi();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iILl1Ll1i(@IntRange(from = 0) int i) {
        return (RequestOptions) super.iILl1Ll1i(i);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iiLiIlii11LIL(boolean z) {
        return (RequestOptions) super.iiLiIlii11LIL(z);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions iiLillIlL() {
        return (RequestOptions) super.iiLillIlL();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions IilLii1lI1L1() {
        return (RequestOptions) super.IilLii1lI1L1();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions I1lIliliiiILI(@NonNull zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.Ii11iiiII.IlIlIil1_2 viewTarget) {
        return (RequestOptions) super.I1lIliliiiILI(viewTarget);
    }

    /**
     * Same Class-and-transformation pairing rule through Y as Il1I1111i1 above.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions iII1iLLil11(@NonNull Class<Y> cls, @NonNull ii11111i1iIl1_2<Y> resourceTransformation) {
        return (RequestOptions) super.iII1iLLil11(cls, resourceTransformation);
    }

    /**
     * The static option() factory calls this override on its fresh instance.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions iIl1LLI1l1I(@NonNull zalviRen_2<Y> option, @NonNull Y y) {
        return (RequestOptions) super.iIl1LLI1l1I(option, y);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions IlLIILL1ii(@NonNull ii11111i1iIl1_2<Bitmap>... resourceTransformationArr) {
        return (RequestOptions) super.IlLIILL1ii(resourceTransformationArr);
    }
}
