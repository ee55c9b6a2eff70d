/*
 * Works out the app's distribution channel by trying three sources in turn: HumeSDK.getChannel,
 * TurboHelper.getChannel, and the channel block that ChannelReader reads from the installed APK
 * file. resolveChannel runs this chain once and caches its result in cachedChannel. Each reader
 * that accepts a value also stores the raw, unsplit form in lastChannel. The readers cut a
 * trailing numeric suffix such as "_12" and return "" instead of throwing. getChannel returns
 * lastChannel and runs resolveChannel first if nothing has been recorded yet.
 */
package app.channel.resolver;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.leon.channel.reader.ChannelReader;

import app.util3.Logger2;
import app.registry.Singleton;

import java.io.File;

public class ChannelResolver extends Singleton {
    /**
     * Null until resolveChannel first runs; after that it is never null and at worst "".
     */
    public String cachedChannel = null;
    /**
     * Raw value from the last reader that accepted one, kept before any "_number" suffix is cut:
     * for "abc_12" this holds "abc_12" while the returned channel is "abc".
     */
    public String lastChannel = null;

    public static ChannelResolver shared() {
        return (ChannelResolver) getInstance(ChannelResolver.class);
    }

    /**
     * Returns the installed APK's sourceDir, or null when there is no ApplicationInfo or reading
     * it throws.
     */
    public static String getApkPath(Context context) {
        String resultApkPath = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            resultApkPath = appInfo.sourceDir;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return resultApkPath;

    }

    public String resolveChannel(Context ctx) {
        // A later source is tried only when the earlier ones gave null or "", so a marker such as
        // "error_csj" ends the chain.
        if(cachedChannel == null) {
            cachedChannel = readHumeChannel(ctx);
            Logger2.debugPlain("", "csj_channel: " + cachedChannel);

            if(TextUtils.isEmpty(cachedChannel))
                cachedChannel = readKuaishouChannel(ctx);

            Logger2.debugPlain("", "kuaishou_channel: " + cachedChannel);

            if(TextUtils.isEmpty(cachedChannel))
                cachedChannel = readApkChannel(ctx);

            Logger2.debugPlain("", "gdt_channel: " + cachedChannel);

            if(!TextUtils.isEmpty(cachedChannel)) {
                // The literal text "null" counts as no channel.
                if("null".equals(cachedChannel))
                    cachedChannel = "";
            }

            if(TextUtils.isEmpty(cachedChannel))
                cachedChannel = "";
        }

        Logger2.debugPlain("", "channel: " + cachedChannel);
        return cachedChannel;
    }

    /**
     * Tries the V2 signing block first and falls back to V1 only when V2 returns null; if V2
     * throws, "" comes back at once and V1 is never tried.
     */
    public final String readChannelFromFile(File file) {
        String channel = "";
        String channelTemp;
        try {
            channelTemp = ChannelReader.getChannelByV2(file);
        } catch (Throwable e) {
            e.printStackTrace();
            return channel;
        }
        try {
            if (channelTemp == null) {
                channelTemp = ChannelReader.getChannelByV1(file);
            }
            if (TextUtils.isEmpty(channelTemp)) {
                return "";
            }
            // A value of ten or more characters yields "" and leaves lastChannel unchanged.
            if(channelTemp.length() >= 10)
                return channel;

            lastChannel = channelTemp;

            // The value is shortened only when it splits into exactly two parts and the second
            // part is an integer: "abc_12" gives "abc", while "abc_x" and "a_b_1" are returned
            // whole.
            if(channelTemp.contains("_")) {
                String[] parts = channelTemp.split("_");
                if(parts.length == 2) {
                    try {
                        Integer.parseInt(parts[1]);
                        return channelTemp.split("_")[0];
                    } catch(Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            channel = channelTemp;
        } catch (Throwable th) {
            // If a later step throws, the raw value read so far is returned.
            channel = channelTemp;
            th.printStackTrace();
        }
        return channel;
    }

    /**
     * Returns "" for a null context, an empty SDK result or an exception. A value over 30
     * characters gives "error_csj" and leaves lastChannel unset. Any other value comes back with
     * its "_number" suffix removed.
     */
    public final String readHumeChannel(Context ctx) {
        String channel = "";
        if (ctx == null) {
            return channel;
        }
        try {
            channel = HumeSDK.getChannel(ctx);
            if (TextUtils.isEmpty(channel)) {
                return channel = "";
            }

            if(channel.length() <= 0)
                return channel;

            if (channel.length() > 30) {
                return "error_csj";
            }
            lastChannel = channel;

            if(channel.contains("_")) {
                String[] parts = channel.split("_");
                if(parts.length == 2) {
                    try { // 尝试解析数字
                        Integer.parseInt(parts[1]);
                        channel = channel.split("_")[0];
                    } catch(Exception e) {}
                }
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
        return channel;
    }

    /**
     * Resolving fills lastChannel as a side effect; if no reader accepted a value it is set to "",
     * so later calls skip resolving.
     */
    public String getChannel(Context ctx) {
        if(lastChannel == null) {
            resolveChannel(ctx);
            if(TextUtils.isEmpty(lastChannel)) {
                lastChannel = "";
            }
        }

        return lastChannel;
    }

    /**
     * Follows the same rules as readHumeChannel, with TurboHelper as the source and
     * "error_kuaishou" as the marker for over-length values.
     */
    public final String readKuaishouChannel(Context ctx) {
        String channel = "";
        if (ctx == null) {
            return channel;
        }

        try {
            channel = TurboHelper.getChannel(ctx);
            if (TextUtils.isEmpty(channel)) {
                return channel = "";
            }

            if(channel.length() > 0) {
                if(channel.length() > 30) {
                    return "error_kuaishou";
                }

                lastChannel = channel;

                if(channel.contains("_")) {
                    String[] parts = channel.split("_");
                    if(parts.length == 2) {
                        try {
                            Integer.parseInt(parts[1]);
                            channel = channel.split("_")[0];
                        } catch(Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return channel;
    }

    /**
     * Returns "" when the APK path is unknown.
     */
    public final String readApkChannel(Context ctx) {
        String apk = getApkPath(ctx);
        if (apk != null) {
            return readChannelFromFile(new File(apk));
        }
        return "";
    }
}
