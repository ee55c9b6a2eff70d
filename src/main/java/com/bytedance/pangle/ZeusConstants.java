/*
 * Holds constants for the plugin framework: strings produced by decoder calls when the class
 * initializes, several time spans, and a size limit. The four directory and path fields are not
 * final, so other code can reassign them at runtime and every reader sees the new value.
 */
package com.bytedance.pangle;

import app.codec.strings.text.decode.TextDecoder;

import com.mv.bl.StringDecoder;

public class ZeusConstants {
    public static final String sdkId = TextDecoder.decodeString(new byte[]{}, 89);
    public static final String CONTENT_TYPE = TextDecoder.decodeString(new byte[]{}, 152);
    public static final String TARGET_ACTIVITY = TextDecoder.decodeString(new byte[]{}, 130);
    public static final String SERVER_MANAGER_AUTHORITY = StringDecoder.decode(new byte[]{}, 86);
    public static final String PROVIDER_MANAGER_AUTHORITY = StringDecoder.decode(new byte[]{}, 80);
    /**
     * The first decoded part is upper-cased before the second part is appended, so only the first
     * half changes case.
     */
    public static final String METE_DATA_PREFIX = TextDecoder.decodeString(new byte[]{}, 36).toUpperCase() + StringDecoder.decode(new byte[]{}, 50);
    public static String INTERNAL_PLUGIN_DIR = StringDecoder.decode(new byte[]{}, 28);
    public static String DOWNLOAD_DIR = TextDecoder.decodeString(new byte[]{}, 96);
    public static String PLUGIN_DIR = TextDecoder.decodeString(new byte[]{}, 244);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecoder.decode(new byte[]{}, 199);
    /**
     * 3 * 24 * 3600 * 1000 = 259,200,000 ms, which is three days. The final L factor makes the
     * last multiplication long.
     */
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 3 * 24 * 3600 * 1000L;
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, which is one day.
     */
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 24 * 3600 * 1000L;

    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5L*1000;
    /**
     * 5 * 60 * 1000 = 300,000 ms, which is five minutes.
     */
    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 5L*60*1000;
    /**
     * Evaluates to 1800 and has no * 1000 factor, unlike the neighbouring intervals.
     */
    public static final long AUTO_DOWNLOAD_INTERVAL = 30L*60;
    /**
     * 32 * 1024 * 1024 = 33,554,432 as an int.
     */
    public static final int MAX_SIZE = 32*1024*1024;
    public static final String PLUGIN_CONFIG_SERVER_URL = StringDecoder.decode(new byte[]{}, 97);
}
