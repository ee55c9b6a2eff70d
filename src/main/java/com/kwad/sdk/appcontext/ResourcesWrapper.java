/*
 * Routes Android resource lookups between two Resources objects. The class extends Resources,
 * built on the first constructor argument's assets, metrics and configuration, and keeps a second
 * Resources to defer to. Most getters log the requested id in hex through Log2.d, then ask
 * isForeignResId whether the id belongs to the other object: if so the call goes to hostResources,
 * otherwise to the inherited lookup. getIdentifier tests the name and package with
 * isForeignIdentifier instead, and the name-based getValue chains both tests by first turning the
 * name into an id. Display metrics, attribute parsing, bundle extras and configuration updates are
 * never routed and only touch the inherited state.
 */
package com.kwad.sdk.appcontext;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.codec.strings.text.impl.StringDecoder;
import app.logging.facade.LogManager;

import com.kwad.sdk.core.log.Log2;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The class and every override are final, so the routing rules cannot be changed by a further
 * subclass; any Resources method not overridden here runs only the inherited lookup, with no
 * routing and no log.
 */
public final class ResourcesWrapper extends
        Resources {
    /**
     * Receives every call that the two foreign tests accept; it is assigned once in the
     * constructor and never replaced.
     */
    private final Resources hostResources;

    /**
     * The first argument supplies the AssetManager, DisplayMetrics and Configuration that
     * inherited lookups run against; the second, despite its parameter name, becomes
     * hostResources. Neither is null-checked: a null first argument fails at once in the super
     * call, while a null second one fails only when a lookup is routed to it.
     */
    public ResourcesWrapper(Resources context,
                            Resources wrapper) {
        // Through the three-argument Resources constructor, inherited lookups use the first
        // object's AssetManager, with the metrics and configuration as they are at construction
        // time.
        super(context.getAssets(), context.getDisplayMetrics(),
                context.getConfiguration());
        hostResources = wrapper;
    }

    // True when the identifier lookup is handed to hostResources
    private static boolean isForeignIdentifier(String name, String packageName) {
        // Only a call whose name and package are both non-empty can stay with the inherited
        // lookup, and only if the name starts with the decoded prefix. TextUtils.isEmpty treats
        // null as empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(packageName) && name
                .startsWith(com.mv.bl
                        .StringDecoder.
                        decode(new byte[]{}, 237))) {
            // In that case the package decides: the lookup stays local only when the package
            // equals the second decoded string exactly (case-sensitive equals), and any other
            // package goes to hostResources.
            return
                    !StringDecoder.decode(new
                            byte[]{}, 238)
                            .equals(packageName);
        }
        // A null or empty name or package, or a name without the prefix, falls here and defers to
        // hostResources. So a getIdentifier call with a null package, as the name-based getValue
        // makes, always goes to the host.
        return true;
    }

    // True when the resource id is handed to hostResources
    private static boolean isForeignResId(int resId) {
        // Builds a string from a decoded prefix plus the id in lowercase hex, then treats the id
        // as local only when that string begins with a second decoded string; otherwise the id is
        // foreign. toHexString drops leading zeros and prints negatives in two's complement:
        // 0x7f010001 gives 7f010001, 0x00010002 gives 10002, -1 gives ffffffff and 0 gives 0. The
        // digit count therefore varies with the id and can change whether the prefix matches.
        return !(StringDecoder.decode(new byte[]{}, 46) + Integer.toHexString(resId))
                .startsWith(StringDecoder
                        .decode(new byte
                                []{}, 134));
    }

    @Override
    @NonNull
    public final XmlResourceParser getAnimation(int resId) {
        // The log call comes before routing, so each call is logged once whichever side answers.
        // It has no try/catch here, so an exception thrown while building or writing the message
        // reaches the caller before any lookup happens.
        Log2.d(com.mv.bl.StringDecoder
                        .decode(new byte[]{}, 242),
                com.mv.bl.StringDecoder.decode(new byte[]{}, 101) + Integer
                        .
                                toHexString(resId));
        // This pattern repeats in the getters below. A foreign id goes to hostResources and its
        // result or exception is returned unchanged; otherwise the inherited lookup runs. The
        // other side is never tried as a fallback.
        if (isForeignResId(resId)) {
            return hostResources.getAnimation(resId);
        }
        return super.getAnimation(resId);
    }

    @Override
    public final boolean getBoolean(int resId) {
        Log2.d(StringDecoder.decode(
                new byte[]{}, 234),
                com.mv.bl.StringDecoder.decode(new byte[]{}, 191) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getBoolean(resId);
        }
        return super.getBoolean(resId);
    }

    @Override
    @Deprecated
    public final int getColor(int resId) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 216),
                StringDecoder.decode(
                        new byte[]{}, 236) + Integer
                        .
                                toHexString(resId));
        // Deprecated single-argument form. No theme is passed on either side.
        if (isForeignResId(resId)) {
            return hostResources.getColor(resId);
        }
        return super.getColor(resId);
    }

    @Override
    @RequiresApi(api = 23)
    @NonNull
    public final ColorStateList getColorStateList(int id, @Nullable Theme theme) {
        // Unlike most other getters, the debug log here is guarded. If building or writing the
        // message throws, the stack trace is logged as an error through
        // LogManager.getStackTraceString and the lookup still runs.
        try {
            Log2.d(com.mv
                            .bl.StringDecoder.
                            decode(new byte[]{},
                                    5), com.mv.bl
                    .StringDecoder.
                    decode(new byte[]{-43, -80,
                                    -58, -120, -17, -67, -64, 25, 106,
                                    114,
                                    33, -52, -31, -25, -20, 8, -4, 94,
                                    -36, -119, 57,
                                    12},
                            9) + Integer.toHexString(id));
        } catch (Exception e) {
            Log2.e(StringDecoder.decode
                            (new byte[]{}, 202),
                    LogManager.
                            getStackTraceString(e));
        }
        // The theme is forwarded as given, null included, to whichever side owns the id.
        if (isForeignResId(id)) {
            return hostResources.getColorStateList(id,
                    theme);
        }
        return super.getColorStateList(id, theme);
    }

    @Override
    public final float getDimension(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                98),
                StringDecoder.decode
                        (new byte[]{}, 66) + Integer
                        .
                                toHexString(resId));
        // The dimension is converted inside the side that owns the id, using that side's own
        // DisplayMetrics. A host id is therefore scaled by hostResources' density, not the
        // wrapper's.
        if (isForeignResId(resId)) {
            return hostResources.getDimension(resId);
        }
        return super.getDimension(resId);
    }

    @Override
    public final int getDimensionPixelOffset(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 89),
                com.mv.bl.StringDecoder.decode(new
                        byte[]{}, 237) + Integer
                        .
                                toHexString(resId));
        // Pixel offset truncates the converted value, while pixel size rounds it and keeps at
        // least one pixel for a non-zero value. Both conversions happen in the chosen Resources.
        if (isForeignResId(resId)) {
            return hostResources
                    .getDimensionPixelOffset(resId);
        }
        return super.getDimensionPixelOffset(resId);
    }

    @Override
    public final int getDimensionPixelSize(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 236),
                StringDecoder.decode
                        (new byte[]{}, 255) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources
                    .getDimensionPixelSize(resId);
        }
        return super.getDimensionPixelSize(resId);
    }

    /**
     * Not routed. Returns the metrics from construction or from the last updateConfiguration on
     * this wrapper, never hostResources' metrics, so code converting host dimensions by hand may
     * use a different density.
     */
    @Override
    public final DisplayMetrics getDisplayMetrics() {
        return super.getDisplayMetrics();
    }

    @Override
    @Deprecated
    public final Drawable getDrawable(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 75),
                StringDecoder.decode(new
                        byte[]{}, 34) + Integer
                        .
                                toHexString(resId));
        // Deprecated form with no theme. The drawable is inflated by whichever side owns the id.
        if (isForeignResId(resId)) {
            return hostResources.getDrawable(resId);
        }
        return super.getDrawable(resId);
    }

    @Override
    @Nullable
    @Deprecated
    public final Drawable getDrawableForDensity(int id, int density) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 200),
                StringDecoder.decode(
                        new byte[]{}, 42) + Integer
                        .
                                toHexString(id));
        // density is forwarded unchanged; 0 asks the chosen side for its own default density.
        if (isForeignResId(id)) {
            return hostResources
                    .getDrawableForDensity(id, density);
        }
        return super.getDrawableForDensity(id, density);
    }

    @Override
    @RequiresApi(api = 29)
    public final float getFloat(int id) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                129),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 14) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getFloat(id);
        }
        return super.getFloat(id);
    }

    @Override
    @RequiresApi(api = 26)
    @NonNull
    public final Typeface getFont(int id) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                108),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 156) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getFont(id);
        }
        return super.getFont(id);
    }

    @Override
    public final float getFraction(int id, int base, int pbase) {
        Log2.d(com.mv.bl.StringDecoder
                        .decode(new byte[]{}, 242),
                com.mv.bl.StringDecoder.decode(
                        new byte[]{}, 130) + Integer
                        .
                                toHexString(id));
        // base and pbase pass through untouched to the chosen side. For example, a 50% fraction
        // with base 200 gives 100.0, and a 50%p fraction with pbase 300 gives 150.0.
        if (isForeignResId(id)) {
            return hostResources.getFraction(id, base,
                    pbase);
        }
        return super.getFraction(id, base, pbase);
    }

    /**
     * Routes by name and package rather than by id, because no id exists yet. The log line joins
     * the raw name and package, and either one prints as null when it is null.
     */
    @Override
    public final int getIdentifier(String name, String defType,
                                   String packageName) {
        Log2.d(com.mv.bl.StringDecoder.decode(new
                        byte[]{},
                6), com.mv.bl
                .StringDecoder.decode(new
                        byte[]{}, 83) + name + StringDecoder
                .decode(new byte[]{}, 228) + packageName);
        // Whatever the chosen side returns, including 0 for an unknown name, is returned
        // unchanged.
        if (isForeignIdentifier(name, packageName)) {
            return hostResources
                    .getIdentifier(name, defType, packageName);
        }
        // Reached only when the name carries the prefix and the package matches the decoded value.
        return super
                .getIdentifier(name, defType, packageName);
    }

    @Override
    @NonNull
    public final int[] getIntArray(int id) {
        Log2.d(StringDecoder.decode(
                new byte[]{},
                142),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 86) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getIntArray(id);
        }
        return super.getIntArray(id);
    }

    @Override
    public final int getInteger(int resId) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 207),
                StringDecoder.decode(new
                        byte[]{}, 36) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getInteger(resId);
        }
        return super.getInteger(resId);
    }

    @Override
    @NonNull
    public final XmlResourceParser getLayout(int resId) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 255),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 234) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getLayout(resId);
        }
        return super.getLayout(resId);
    }

    @Override
    @Deprecated
    public final Movie getMovie(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                43),
                StringDecoder.decode
                        (new byte[]{}, 86) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getMovie(resId);
        }
        return super.getMovie(resId);
    }

    @Override
    @NonNull
    public final String getQuantityString(int id, int quantity) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 110),
                com.mv.bl.StringDecoder.decode(new
                        byte[]{}, 133) + Integer
                        .
                                toHexString(id));
        // quantity picks the plural form under the chosen side's locale configuration.
        if (isForeignResId(id)) {
            return hostResources
                    .getQuantityString(id, quantity);
        }
        return super.getQuantityString(id, quantity);
    }

    @Override
    @NonNull
    public final CharSequence getQuantityText(int id, int quantity) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 169),
                StringDecoder.decode
                        (new byte[]{}, 158) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources
                    .getQuantityText(id, quantity);
        }
        return super.getQuantityText(id, quantity);
    }

    @Override
    public final String getResourceEntryName(int id) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 76),
                StringDecoder.decode
                        (new byte[]{}, 160) + Integer
                        .
                                toHexString(id));
        // Name lookups follow the same id test, so a local id is named from the wrapper's own
        // resource table even if hostResources would also know it.
        if (isForeignResId(id)) {
            return hostResources.getResourceEntryName(id);
        }
        return super.getResourceEntryName(id);
    }

    @Override
    public final String getResourceName(int id) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 18),
                StringDecoder.decode(
                        new byte[]{}, 70) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getResourceName(id);
        }
        return super.getResourceName(id);
    }

    @Override
    public final String getResourcePackageName(int id) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 127),
                StringDecoder.decode
                        (new byte[]{}, 60) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources
                    .getResourcePackageName(id);
        }
        return super.getResourcePackageName(id);
    }

    @Override
    public final String getResourceTypeName(int id) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                191),
                com.mv.bl.StringDecoder.decode(new
                        byte[]{}, 210) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getResourceTypeName(id);
        }
        return super.getResourceTypeName(id);
    }

    @Override
    @NonNull
    public final String getString(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                145),
                StringDecoder.decode
                        (new byte[]{}, 177) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getString(resId);
        }
        return super.getString(resId);
    }

    @Override
    @NonNull
    public final String[] getStringArray(int id) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                241),
                com.mv.bl.StringDecoder.decode(new
                        byte[]{}, 193) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getStringArray(id);
        }
        return super.getStringArray(id);
    }

    @Override
    @NonNull
    public final CharSequence getText(int resId) {
        Log2.d(com.mv.bl.StringDecoder.decode(
                new byte[]{},
                34),
                StringDecoder.decode
                        (new byte[]{}, 57) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getText(resId);
        }
        return super.getText(resId);
    }

    @Override
    @NonNull
    public final CharSequence[] getTextArray(int id) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 102),
                com.mv.bl.StringDecoder.decode(new
                        byte[]{}, 225) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getTextArray(id);
        }
        return super.getTextArray(id);
    }

    /**
     * Fills the caller's TypedValue instead of returning a value. The third argument is the
     * inherited method's resolve-references flag.
     */
    @Override
    public final void getValue(int resId, TypedValue typedValue, boolean boolValue) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 54),
                StringDecoder.decode(new
                        byte[]{}, 138) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            hostResources
                    .getValue(resId, typedValue, boolValue);
            // This return stops the inherited lookup from overwriting typedValue after the host
            // has filled it, and from throwing when the id is missing locally.
            return;
        }
        super.getValue(resId, typedValue, boolValue);
    }

    @Override
    public final void getValueForDensity(int id, int density,
                                         TypedValue typedValue, boolean resolveRefs) {
        Log2.d(StringDecoder.decode(
                new byte[]{},
                211),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 25) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            hostResources
                    .getValueForDensity(id, density, typedValue,
                            resolveRefs);
            // Same early return as getValue, for the same reason. density 0 again means the chosen
            // side's default.
            return;
        }
        super.getValueForDensity(id, density, typedValue,
                resolveRefs);
    }

    @Override
    @NonNull
    public final XmlResourceParser getXml(int resId) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 239),
                StringDecoder.decode(new
                        byte[]{}, 191) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            return hostResources.getXml(resId);
        }
        return super.getXml(resId);
    }

    /**
     * Not routed and not logged. Attributes are always resolved against the wrapper's own assets,
     * whichever package the AttributeSet came from.
     */
    @Override
    public final TypedArray obtainAttributes(AttributeSet attrs, int[] idArr) {
        return super.obtainAttributes(attrs, idArr);
    }

    @Override
    @NonNull
    public final TypedArray obtainTypedArray(int id) {
        // The TypedArray is built by the chosen side, and the caller must still recycle it.
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 206),
                StringDecoder.decode(new
                        byte[]{}, 190) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.obtainTypedArray(id);
        }
        return super.obtainTypedArray(id);
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int resId) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 209),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 235) + Integer
                        .
                                toHexString(resId));
        // The stream is opened by the side that owns the id, and the caller must close it.
        if (isForeignResId(resId)) {
            return hostResources.openRawResource(resId);
        }
        return super.openRawResource(resId);
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int resId) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 145),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 244) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            // The descriptor comes from the owning side, and like any openRawResourceFd it works
            // only for uncompressed raw resources.
            return hostResources.openRawResourceFd(resId);
        }
        return super.openRawResourceFd(resId);
    }

    /**
     * Not logged or routed; goes straight to the inherited parser.
     */
    @Override
    public final void parseBundleExtra(String tagName, AttributeSet attrs, Bundle dataBundle)
            throws XmlPullParserException {
        super.parseBundleExtra(tagName, attrs, dataBundle);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser parser,
                                        Bundle outBundle) throws IOException,
            XmlPullParserException {
        super.parseBundleExtras(parser, outBundle);
    }

    /**
     * Updates only the wrapper's own configuration and metrics and leaves hostResources as it is.
     * After a change, the two sides can answer with different locales or densities.
     */
    @Override
    public final void updateConfiguration(Configuration configuration,
                                          DisplayMetrics displayMetrics) {
        super.updateConfiguration(configuration,
                displayMetrics);
    }

    /**
     * Themed form. The theme is forwarded, so theme attribute references in the color resolve in
     * that theme on whichever side owns the id.
     */
    @Override
    @RequiresApi(api = 23)
    public final int getColor(int id,
                              @Nullable Theme theme) {
        Log2.d(StringDecoder.decode(
                new byte[]{},
                34),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 143) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources.getColor(id, theme);
        }
        return super.getColor(id, theme);
    }

    @Override
    public final Drawable getDrawable(int id, @Nullable Theme theme) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 245),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 36) + Integer
                        .
                                toHexString(id));
        // The theme goes to the owning side; a null theme means no theme is applied there.
        if (isForeignResId(id)) {
            return hostResources.getDrawable(id, theme);
        }
        return super.getDrawable(id, theme);
    }

    @Override
    @Nullable
    @RequiresApi(api = 21)
    public final Drawable getDrawableForDensity(int id, int density,
                                                @Nullable Theme theme) {
        Log2.d(StringDecoder.decode(
                new byte[]{},
                45),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 13) + Integer
                        .
                                toHexString(id));
        if (isForeignResId(id)) {
            return hostResources
                    .getDrawableForDensity(id, density, theme);
        }
        return super.getDrawableForDensity(id, density,
                theme);
    }

    @Override
    @NonNull
    public final String getQuantityString(int id, int quantity, Object... varArgs) {
        Log2.d(StringDecoder.decode(
                new byte[]{},
                19),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 239) + Integer
                        .
                                toHexString(id));
        // Format arguments go to the chosen side, which picks the plural first and then formats.
        // In an English locale, quantity 3 picks the other form, and varArgs {3} fills a %d in it
        // with 3.
        if (isForeignResId(id)) {
            return hostResources
                    .getQuantityString(id, quantity, varArgs);
        }
        return super.getQuantityString(id, quantity, varArgs);
    }

    @Override
    @NonNull
    public final String getString(int resId, Object... obj) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 34),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 199) + Integer
                        .
                                toHexString(resId));
        // The chosen side formats obj using its own configured locale, so number and date
        // formatting can differ between the two sides.
        if (isForeignResId(resId)) {
            return hostResources.getString(resId, obj);
        }
        return super.getString(resId, obj);
    }

    @Override
    public final CharSequence getText(int resId, CharSequence def) {
        Log2.d(StringDecoder.decode
                        (new byte[]{}, 135),
                com.mv.bl.StringDecoder.decode
                        (new byte[]{}, 43) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            // Returns def when the chosen side has no text for the id, instead of throwing. The
            // other side is not consulted, so a local miss yields def even if hostResources holds
            // the id.
            return hostResources.getText(resId, def);
        }
        return super.getText(resId, def);
    }

    @Override
    public final void getValue(String name, TypedValue outValue,
                               boolean resolveRefs) {
        // Resolves the name through this class's own getIdentifier, with a decoded type and a null
        // package. The null package makes isForeignIdentifier return true, so the id always comes
        // from hostResources, and that call writes its own log line before the one below.
        int intValue = getIdentifier(name,
                StringDecoder.decode(new byte[]{},
                        79), null);
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 239),
                StringDecoder.decode(new
                        byte[]{}, 115) + Integer
                        .
                                toHexString(intValue));
        // The host-resolved id then goes through isForeignResId. If the name is unknown,
        // getIdentifier returns 0, its hex form is 0, and the prefix test on that string decides
        // the side.
        if (isForeignResId(intValue)) {
            hostResources
                    .getValue(name, outValue, resolveRefs);
            // Returning here keeps outValue from being filled a second time by the inherited
            // lookup.
            return;
        }
        // The inherited name-based lookup resolves the name again against the wrapper's own table
        // and does not reuse intValue.
        super.getValue(name, outValue, resolveRefs);
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int resId, TypedValue typedValue) {
        Log2.d(com.mv.bl
                        .StringDecoder.decode
                        (new byte[]{}, 99),
                StringDecoder.decode(new
                        byte[]{}, 130) + Integer
                        .
                                toHexString(resId));
        if (isForeignResId(resId)) {
            // typedValue is filled by the chosen side with the resource's value while it opens the
            // stream; the stream still has to be closed by the caller.
            return hostResources.openRawResource(resId,
                    typedValue);
        }
        return super.openRawResource(resId, typedValue);
    }

    @Override
    @NonNull
    public final ColorStateList getColorStateList(int id) {
        try {
            // Guarded like the themed overload: a failure while logging is reported through Log2.e
            // and does not stop the lookup.
            Log2.d(com.mv
                            .bl.StringDecoder.
                            decode(new byte[]{},
                                    240), com.mv.bl
                    .StringDecoder.
                    decode(new byte[]{-19, -120,
                                    -2, -80, -41, -123, -8, 33, 82,
                                    74,
                                    25, -12, -39, -33, -44, 48, -60,
                                    102, -28, -79, 1,
                                    52},
                            157) + Integer.toHexString(id));
        } catch (Exception e) {
            Log2.e(StringDecoder.decode
                            (new byte[]{}, 63),
                    LogManager.
                            getStackTraceString(e));
        }
        // No theme is passed on either side, so theme attribute references in the list are not
        // resolved against any theme.
        if (isForeignResId(id)) {
            return hostResources.getColorStateList(id);
        }
        return super.getColorStateList(id);
    }
}
