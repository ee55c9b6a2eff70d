/*
 * Describes one sampling rule: a sample rate, a mode integer, a device filter (b) and an event
 * filter (a), each read from a nested JSON object. Every filter holds string lists, and h treats
 * an empty or absent list as no restriction. The device filter also caches its verdict, so h
 * evaluates it once per rule. None of these types can serialize, because toJson returns null.
 */
package com.kwad.sdk.h;

import androidx.annotation.Nullable;

import app.strings.codec.core.impl.StringCodec;

import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class e implements com.kwad.sdk.h.b {

    public static final class b implements com.kwad.sdk.h.b {

        /**
         * aPE is never assigned, so it stays 0, which makes the three verdicts 0 (failed), 1
         * (passed) and -1 (unset).
         */
        public static int aPE;
        public static int OK = 1;
        public static int aPD = -1;

        // aPD 表示尚未判定，OK 表示通过，aPE 表示未通过
        public int aPG = aPD;

        /**
         * Compared by h against the app id from g.getAppId().
         */
        public List<String> aLw;

        /**
         * Compared by h against the four device identifiers from g.
         */
        public List<String> aPF;

        /**
         * Compared by h against the SDK version from g.getSdkVersion().
         */
        public List<String> aLx;

        /**
         * True only after bJ(true); an unset verdict and a failed verdict both return false.
         */
        public final boolean LS() {
            return aPG == OK;
        }

        public final void bJ(boolean passed) {
            aPG = passed ? OK : aPE;
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * A null json leaves all three lists null, which j.H treats as empty, so such a filter
         * matches every device. Otherwise each list is rebuilt, and a missing array leaves that
         * list empty.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            aLw = new ArrayList<>();
            JSONArray appIdsArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 78));
            if (appIdsArray != null) {
                for (int i = 0; i < appIdsArray.length(); i++) {
                    aLw.add(appIdsArray.optString(i));
                }
            }

            aLx = new ArrayList<>();
            JSONArray sdkVersionArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 252));
            if (sdkVersionArray != null) {
                for (int i = 0; i < sdkVersionArray.length(); i++) {
                    aLx.add(sdkVersionArray.optString(i));
                }
            }

            aPF = new ArrayList<>();
            JSONArray deviceIdArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 231));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    aPF.add(deviceIdArray.optString(i));
                }
            }
        }
    }

    /**
     * Event filter: h matches aPA exactly against the event type, aPB exactly against the page
     * name, and aPC by substring against the element key.
     */
    public static final class a implements com.kwad.sdk.h.b {

        public List<String> aPA;
        public List<String> aPC;
        public List<String> aPB;

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * As in b, a missing array gives an empty list and a null json gives null lists; both mean
         * the criterion matches anything.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            aPA = new ArrayList<>();
            JSONArray actionTypesArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 162));
            if (actionTypesArray != null) {
                for (int i = 0; i < actionTypesArray.length(); i++) {
                    aPA.add(actionTypesArray.optString(i));
                }
            }

            aPB = new ArrayList<>();
            JSONArray pageTypesArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 97));
            if (pageTypesArray != null) {
                for (int i = 0; i < pageTypesArray.length(); i++) {
                    aPB.add(pageTypesArray.optString(i));
                }
            }

            aPC = new ArrayList<>();
            JSONArray elementKeysArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 177));
            if (elementKeysArray != null) {
                for (int i = 0; i < elementKeysArray.length(); i++) {
                    aPC.add(elementKeysArray.optString(i));
                }
            }
        }
    }

    /**
     * Device filter; after a non-null parse it is always present, even when its JSON object is
     * missing.
     */
    public b aPy;

    public a aPz;

    /**
     * Defaults to 1. h passes rule.aPx == 2 to m.a as a boolean.
     */
    public int    aPx;

    /**
     * optDouble yields NaN when the key is absent. h's rate > 0 test is false for NaN, so such a
     * rule is never selected.
     */
    public double atq;

    @Override
    public final JSONObject toJson() {
        return null;
    }

    /**
     * Both filters are created even when their objects are missing, so h can read aPy and aPz
     * without null checks after a non-null parse.
     */
    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        atq = json.optDouble(StringDecoder.decodeString(new byte[]{}, 210));
        aPx = json.optInt(StringDecoder.decodeString(new byte[]{}, 93), 1);

        aPy = new b();
        aPy.parseJson(json.optJSONObject(StringCodec.decode(new byte[]{}, 242)));

        aPz = new a();
        aPz.parseJson(json.optJSONObject(StringCodec.decode(new byte[]{}, 223)));
    }
}
