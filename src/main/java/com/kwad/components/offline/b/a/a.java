/*
 * Loads a native-library plugin at most once per process and reports the result to a
 * SoLoadListener. The single method picks one of two value sets depending on whether the device is
 * arm64. It fills a b config with a url, plugin id, a map of sixteen entries and plugin info, then
 * passes the config and a callback to com.kwad.library.solder.a.a.a. The callback sends success to
 * onLoaded and failure to onFailed with the error code. A static AtomicBoolean stops later calls
 * from starting another load, even after a failure.
 */
package com.kwad.components.offline.b.a;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.a_2;
import com.kwad.library.solder.lib.plugin.e;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.ag;
import com.mv.bl.StringCodec;

import app.codec.strings.cipher.text.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    /**
     * Shared by every call in the process; nothing in this class ever clears it, so a failed load
     * is never retried by a later call.
     */
    private static final AtomicBoolean agO = new AtomicBoolean(false);
    /**
     * Map keys, each built once at class load by ag.format from two strings; both ABI branches
     * fill these same sixteen keys, so the map never holds more than sixteen entries.
     */
    private static final String agP = ag.format(StringDecoder.decodeString(new byte[]{}, 249), StringDecoder.decodeString(new byte[]{}, 57));
    private static final String agT = ag.format(StringDecoder.decodeString(new byte[]{}, 167), StringCodec.decode(new byte[]{}, 35));
    private static final String aha = ag.format(StringDecoder.decodeString(new byte[]{}, 43), StringCodec.decode(new byte[]{}, 191));
    private static final String ahb = ag.format(StringCodec.decode(new byte[]{}, 155), StringCodec.decode(new byte[]{}, 135));
    private static final String ahc = ag.format(StringCodec.decode(new byte[]{}, 203), StringCodec.decode(new byte[]{}, 73));
    private static final String agS = ag.format(StringDecoder.decodeString(new byte[]{}, 67), StringCodec.decode(new byte[]{}, 84));
    private static final String ahd = ag.format(StringCodec.decode(new byte[]{}, 156), StringCodec.decode(new byte[]{}, 207));
    private static final String ahe = ag.format(StringDecoder.decodeString(new byte[]{}, 161), StringDecoder.decodeString(new byte[]{}, 59));
    private static final String ahf = ag.format(StringDecoder.decodeString(new byte[]{}, 200), StringCodec.decode(new byte[]{}, 200));
    private static final String ahg = ag.format(StringDecoder.decodeString(new byte[]{}, 127), StringDecoder.decodeString(new byte[]{}, 20));
    private static final String ahh = ag.format(StringCodec.decode(new byte[]{}, 176), StringDecoder.decodeString(new byte[]{}, 104));
    private static final String ahi = ag.format(StringDecoder.decodeString(new byte[]{}, 23), StringCodec.decode(new byte[]{}, 103));
    private static final String ahj = ag.format(StringCodec.decode(new byte[]{}, 28), StringDecoder.decodeString(new byte[]{}, 34));
    private static final String ahk = ag.format(StringDecoder.decodeString(new byte[]{}, 139), StringDecoder.decodeString(new byte[]{}, 222));
    private static final String ahl = ag.format(StringCodec.decode(new byte[]{}, 146), StringDecoder.decodeString(new byte[]{}, 63));
    private static final String ahm = ag.format(StringCodec.decode(new byte[]{}, 207), StringCodec.decode(new byte[]{}, 210));

    /**
     * The method returns nothing, so the caller learns the load result only through
     * soLoadListener, and only on the first call.
     */
    public static void a(Context context, @NonNull final SoLoadListener soLoadListener) {
        // Only the first call starts loading; later calls return at once.
        AtomicBoolean atomicBoolean = agO;
        if (atomicBoolean.get()) {
            return;
        }
        // The flag is set before any config is built, so if anything below throws, later calls
        // still return early and never retry.
        atomicBoolean.set(true);
        HashMap<String, String> hashMap = new HashMap<>();
        String url;
        String pluginId;
        String pluginInfo;
        // Every per-ABI value depends on this one check: url, plugin id, all sixteen map values
        // and pluginInfo; the keys are shared, so the two maps differ only in their values.
        if (AbiUtil.isArm64(context)) {
            url = StringCodec.decode(new byte[]{}, 225);
            pluginId = StringCodec.decode(new byte[]{}, 236);
            hashMap.put(agT, StringCodec.decode(new byte[]{}, 24));
            hashMap.put(aha, StringDecoder.decodeString(new byte[]{}, 125));
            hashMap.put(ahb, StringCodec.decode(new byte[]{}, 18));
            hashMap.put(agP, StringCodec.decode(new byte[]{}, 249));
            hashMap.put(ahc, StringDecoder.decodeString(new byte[]{}, 128));
            hashMap.put(agS, StringDecoder.decodeString(new byte[]{}, 245));
            hashMap.put(ahd, StringCodec.decode(new byte[]{}, 129));
            hashMap.put(ahe, StringDecoder.decodeString(new byte[]{}, 130));
            hashMap.put(ahf, StringDecoder.decodeString(new byte[]{}, 185));
            hashMap.put(ahg, StringDecoder.decodeString(new byte[]{}, 186));
            hashMap.put(ahh, StringDecoder.decodeString(new byte[]{}, 198));
            hashMap.put(ahi, StringCodec.decode(new byte[]{}, 204));
            hashMap.put(ahj, StringCodec.decode(new byte[]{}, 220));
            hashMap.put(ahk, StringDecoder.decodeString(new byte[]{}, 137));
            hashMap.put(ahl, StringDecoder.decodeString(new byte[]{}, 145));
            hashMap.put(ahm, StringCodec.decode(new byte[]{}, 52));
            pluginInfo = StringDecoder.decodeString(new byte[]{}, 12);
        } else {
            url = StringDecoder.decodeString(new byte[]{}, 75);
            pluginId = StringCodec.decode(new byte[]{}, 111);
            hashMap.put(agT, StringDecoder.decodeString(new byte[]{}, 243));
            hashMap.put(aha, StringDecoder.decodeString(new byte[]{}, 103));
            hashMap.put(ahb, StringCodec.decode(new byte[]{}, 65));
            hashMap.put(agP, StringDecoder.decodeString(new byte[]{}, 47));
            hashMap.put(ahc, StringCodec.decode(new byte[]{}, 119));
            hashMap.put(agS, StringCodec.decode(new byte[]{}, 232));
            hashMap.put(ahd, StringDecoder.decodeString(new byte[]{}, 120));
            hashMap.put(ahe, StringDecoder.decodeString(new byte[]{}, 73));
            hashMap.put(ahf, StringCodec.decode(new byte[]{}, 105));
            hashMap.put(ahg, StringDecoder.decodeString(new byte[]{}, 177));
            hashMap.put(ahh, StringDecoder.decodeString(new byte[]{}, 243));
            hashMap.put(ahi, StringCodec.decode(new byte[]{}, 54));
            hashMap.put(ahj, StringCodec.decode(new byte[]{}, 89));
            hashMap.put(ahk, StringCodec.decode(new byte[]{}, 157));
            hashMap.put(ahl, StringDecoder.decodeString(new byte[]{}, 122));
            hashMap.put(ahm, StringDecoder.decodeString(new byte[]{}, 21));
            pluginInfo = StringDecoder.decodeString(new byte[]{}, 247);
        }
        // Each field set below feeds the config handed to the solder loader at the end of the
        // method.
        b pluginConfig = new b();
        // Looks up an existing plugin by name; the result is logged and then used only if it is an
        // a_2.
        a_2 plugin = com.kwad.library.solder.a.a.g(context, StringDecoder.decodeString(new byte[]{}, 174));
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 26), StringDecoder.decodeString(new byte[]{}, 30) + plugin);
        // instanceof is false for null, so a missing plugin leaves aoV at its default instead of
        // causing a NullPointerException at yV().
        if (plugin instanceof a_2) {
            pluginConfig.aoV = plugin.yV();
        }
        // The url is not stored as chosen above; it first goes through ea on the object from GL(),
        // and the config keeps whatever ea returns.
        pluginConfig.aoN = com.kwad.sdk.core.network.idc.a_2.GL().ea(url);
        pluginConfig.enable = true;
        pluginConfig.aoM = pluginId;
        pluginConfig.version = StringDecoder.decodeString(new byte[]{}, 229);
        pluginConfig.aoS = hashMap;
        pluginConfig.aoP = pluginInfo;
        // aoQ and enable are set to true on both ABI paths; only url, id, map and pluginInfo
        // differ between them.
        pluginConfig.aoQ = true;
        // The anonymous callback overrides two a overloads, one for a loaded plugin and one for a
        // PluginError, and maps them to the listener's two methods.
        com.kwad.library.solder.a.a.a(context, pluginConfig, new com.kwad.library.solder.lib.ext.b.c() {
            private void vF() {
                soLoadListener.onLoaded();
            }

            @Override
            public final void a(e pluginTask, com.kwad.library.solder.lib.a.a loadedPlugin) {
                vF();
            }

            @Override
            public final void a(e pluginTask, PluginError pluginError) {
                a(pluginError);
            }

            private void a(PluginError pluginError) {
                // The listener gets the numeric code and also the PluginError itself as its second
                // argument, so it can read more than the code.
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
            }
        });
    }
}
