/*
 * Loads a single shared catalog of key/value text from a bundled asset and answers lookups against
 * it. The constructor chooses the asset path from a digest of CacheKeys.readTertiaryValue and
 * passes the asset text through Encoder.decode. It then splits each line into a key and a value.
 * Plain keys go into entries. Marker-prefixed keys go into sections, a nested map under the most
 * recent plain key. lookup, resolveEntry and hasAssetMatching read entries, while
 * resolveSectionValue and findByKeyContaining read sections. Both maps are filled only in the
 * constructor, so every later call sees what the first Context produced.
 */
package app.util3;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

public class TextCatalog {
    private static final String logTag = StringDecoder.decodeString(new byte[]{}, 209);
    private static TextCatalog instance;
    public String dataFile = StringDecoder.decodeString(new byte[]{}, 18);
    public HashMap<String, String> entries = new HashMap<>();
    /**
     * Maps a plain key to the marker-prefixed key/value pairs read after it, with each inner key
     * stored exactly as read, prefix included.
     */
    public HashMap<String, HashMap> sections = new HashMap<>();
    /**
     * Becomes true as soon as the decoded text is non-empty, before any line is parsed, so it can
     * be true while both maps are still empty.
     */
    private boolean loaded = false;

    private TextCatalog(Context context) {
        LogHelper.debug(logTag, app.util3.StringCodec.decodeString(new byte[]{}, 222) + buildPath(CacheKeys.readTertiaryValue(context)));
        String assetText = readAssetFile(buildPath(CacheKeys.readTertiaryValue(context)), context);
        String decode = new String(Encoder.decode(assetText));
        // When the decoded text is empty the constructor returns early with both maps empty and
        // loaded false, and getInstance keeps that empty instance anyway.
        if (TextUtils.isEmpty(decode)) {
            LogHelper.debug(logTag, app.util3.StringCodec.decodeString(new byte[]{}, 233));
            return;
        }
        this.loaded = true;
        // The decoded string is turned back into bytes and read as lines, with the charset for
        // encoding and the one for reading named separately.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(decode.getBytes(Charset.forName(StringDecoder.decodeString(new byte[]{}, 236)))), Charset.forName(app.util3.StringCodec.decodeString(new byte[]{}, 102))));
        // Keys starting with the section marker are grouped under the last plain entry read before them.
        String str = "";
        try {
            while (bufferedReader.ready()) {
                String readLine = bufferedReader.readLine();
                if (TextUtils.isEmpty(readLine)) {
                    continue;
                }
                String[] split = readLine.split(StringDecoder.decodeString(new byte[]{}, 159));
                // A line whose value contains the separator again splits into three or more pieces
                // and is dropped, as is a line without it.
                if (split == null || split.length != 2) {
                    continue;
                }
                // A marker key read before any plain key has no section to join, so it falls
                // through and is stored as a plain entry.
                if (split[0].startsWith(app.util3.StringCodec.decodeString(new byte[]{}, 244)) && str != "") {
                    // Reuses the section map for this plain key or creates and registers one, so
                    // markers under a repeated plain key merge into one map, and a repeated marker
                    // key overwrites its earlier value.
                    HashMap hashMap = !this.sections.containsKey(str) ? new HashMap() : this.sections.get(str);
                    if (!this.sections.containsKey(str)) {
                        this.sections.put(str, hashMap);
                    }
                    hashMap.put(split[0], split[1]);
                    continue;
                }
                // The stripped plain key becomes the current section owner for the marker lines
                // that follow, and a duplicate plain key replaces its earlier value.
                str = split[0].replaceAll(app.util3.StringCodec.decodeString(new byte[]{}, 80), "");
                this.entries.put(str, split[1].replaceAll(StringDecoder.decodeString(new byte[]{}, 69), ""));
            }
            LogHelper.debug(logTag, app.util3.StringCodec.decodeString(new byte[]{}, 208) + this.entries.size());
        } catch (IOException unused) {
        }
    }

    public static String readAssetFile(String str, Context context) {
        return context == null ? "" : FileUtils.readAssetText(str, context);
    }

    /**
     * Creates the instance on the first call with no locking, and every Context passed after that
     * is ignored.
     */
    public static TextCatalog getInstance(Context context) {
        if (instance == null) {
            instance = new TextCatalog(context);
        }
        return instance;
    }

    // Turns the digest into a nested path: first char / second char / rest.
    private String buildPath(String str) {
        String digestToHex = HexDigests.digestToHex(str);
        StringBuilder sb = new StringBuilder();
        // The digest must have at least two characters or substring throws; for a digest "abcd"
        // and a '/' separator the result is "a/b/cd".
        sb.append(digestToHex.substring(0, 1));
        String str2 = File.separator;
        sb.append(str2);
        sb.append(digestToHex.substring(1, 2));
        sb.append(str2);
        sb.append(digestToHex.substring(2));
        return sb.toString();
    }

    /**
     * Looks up section str, builds one exact key from str2 and str3, and returns the value stored
     * under it, or an empty string for empty str or str2, an unknown section or no match.
     */
    public String resolveSectionValue(String str, String str2, String str3) {
        StringBuffer stringBuffer;
        StringBuilder sb;
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return "";
        }
        if (!this.sections.containsKey(str)) {
            return "";
        }
        HashMap hashMap2 = this.sections.get(str);
        Iterator it = hashMap2.keySet().iterator();
        // Builds the exact section key to look for from str2 and the parts of str3.
        StringBuffer stringBuffer2 = new StringBuffer();
        if (!TextUtils.isEmpty(str3)) {
            String[] split = str3.split(app.util3.StringCodec.decodeString(new byte[]{}, 160));
            // Exactly two parts use one fixed template with str2 placed between them. Any other
            // count wraps each part by position. For three parts, the first part gets a prefix and
            // suffix, the second follows str2 and a separator, and the last gets its own suffix.
            // Middle parts appear only with four or more.
            if (split.length == 2) {
                stringBuffer2.append(app.util3.StringCodec.decodeString(new byte[]{}, 182) + split[0] + app.util3.StringCodec.decodeString(new byte[]{}, 52) + str2 + StringDecoder.decodeString(new byte[]{}, 112) + split[1] + StringDecoder.decodeString(new byte[]{}, 210));
            } else {
                int i = 0;
                while (i < split.length) {
                    String str4 = split[i];
                    if (i == 0) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(app.util3.StringCodec.decodeString(new byte[]{}, 6));
                        sb2.append(str4);
                        sb2.append(app.util3.StringCodec.decodeString(new byte[]{}, 218));
                        // Every branch aliases stringBuffer to stringBuffer2, so each piece lands
                        // in the same buffer.
                        stringBuffer = stringBuffer2;
                        sb = sb2;
                    } else if (i == 1) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(str2);
                        sb3.append(app.util3.StringCodec.decodeString(new byte[]{}, 209));
                        sb3.append(str4);
                        sb3.append(app.util3.StringCodec.decodeString(new byte[]{}, 100));
                        stringBuffer = stringBuffer2;
                        sb = sb3;
                    } else if (i == split.length - 1) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(str4);
                        stringBuffer = stringBuffer2;
                        sb = sb4;
                        sb4.append(app.util3.StringCodec.decodeString(new byte[]{}, 124));
                    } else {
                        stringBuffer = stringBuffer2;
                        sb = new StringBuilder();
                        sb.append(str4);
                        sb.append(app.util3.StringCodec.decodeString(new byte[]{}, 50));
                    }
                    stringBuffer.append(sb.toString());
                    i++;
                    stringBuffer2 = stringBuffer;
                }
            }
        } else {
            // Without str3 the key is just str2 between two fixed strings.
            stringBuffer2.append(StringDecoder.decodeString(new byte[]{}, 145) + str2 + StringDecoder.decodeString(new byte[]{}, 150));
        }
        LogHelper.debug(logTag, StringDecoder.decodeString(new byte[]{}, 12) + stringBuffer2);
        // The built key is compared by exact equality against each key of the section in turn.
        while (it.hasNext()) {
            String str5 = (String) it.next();
            LogHelper.debug(logTag, app.util3.StringCodec.decodeString(new byte[]{}, 132) + str5);
            if (str5.equals(stringBuffer2.toString())) {
                return (String) hashMap2.get(str5);
            }
        }
        return "";
    }

    public String lookup(String str) {
        // A missing key returns the key itself, so a miss cannot be told apart from a value equal
        // to its key.
        return this.entries.containsKey(str) ? this.entries.get(str) : str;
    }

    public boolean hasAssetMatching(Context context, String str) {
        // Only a str containing this substring is checked at all; any other str gives false. The
        // split must give at least two pieces, since split[1] is always read.
        if (str.contains(StringDecoder.decodeString(new byte[]{}, 215))) {
            String[] split = str.split(StringDecoder.decodeString(new byte[]{}, 187));
            String replaceAll = str.replaceAll(StringDecoder.decodeString(new byte[]{}, 65), app.util3.StringCodec.decodeString(new byte[]{}, 61));
            // Two pieces are rejoined and resolved by partial match; any other count joins the
            // first three pieces and resolves by exact match.
            String resolveEntry = split.length == 2 ? resolveEntry(split[0] + StringDecoder.decodeString(new byte[]{}, 50) + split[1], false) : resolveEntry(split[0] + app.util3.StringCodec.decodeString(new byte[]{}, 39) + split[1] + app.util3.StringCodec.decodeString(new byte[]{}, 74) + split[2], true);
            LogHelper.debug(logTag, replaceAll + StringDecoder.decodeString(new byte[]{}, 23) + resolveEntry);
            // A non-empty result that differs from the rewritten str counts as a catalog hit;
            // otherwise the asset listing decides.
            if (!TextUtils.isEmpty(resolveEntry) && !resolveEntry.equals(replaceAll)) {
                return true;
            }
            // Falls back to checking the bundled asset names.
            AssetManager assets = context.getAssets();
            try {
                // Any asset name in the listed folder that contains the rewritten str makes the
                // result true. The loop keeps going after a match, logging every name. An empty
                // listing or an IOException gives false.
                String[] list = assets.list(StringDecoder.decodeString(new byte[]{}, 60));
                if (list != null && list.length > 0) {
                    boolean z = false;
                    for (String str2 : list) {
                        LogHelper.debug(logTag, StringDecoder.decodeString(new byte[]{}, 43) + str2);
                        if (str2.contains(replaceAll)) {
                            z = true;
                        }
                    }
                    return z;
                }
            } catch (IOException unused) {
            }
        }
        return false;
    }

    /**
     * Returns the value of the first key in section str that contains str2; HashMap order is
     * unspecified, so when several keys match, which one wins is not fixed. Empty arguments or an
     * unknown section give an empty string.
     */
    public String findByKeyContaining(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return "";
        }
        if (!this.sections.containsKey(str)) {
            return "";
        }
        HashMap hashMap = this.sections.get(str);
        Iterator it = hashMap.keySet().iterator();
        String str3 = "";
        while (it.hasNext()) {
            String str4 = (String) it.next();
            if (str4.contains(str2)) {
                return (String) hashMap.get(str4);
            }
        }
        return str3;
    }

    /**
     * With z true this is an exact lookup that returns str itself on a miss. With z false it scans
     * entries for a key whose first two split pieces equal those of str.
     */
    public String resolveEntry(String str, boolean z) {
        String str2;
        Object obj;
        String str3 = StringDecoder.decodeString(new byte[]{}, 178) + str + app.util3.StringCodec.decodeString(new byte[]{}, 94) + z;
        LogHelper.debug(app.util3.StringCodec.decodeString(new byte[]{}, 248), str3);
        if (z) {
            if (!this.entries.containsKey(str)) {
                return str;
            }
            obj = this.entries.get(str);
        } else {
            // Matches on the first two parts of the key; falls back to the input itself.
            Iterator<String> it = this.entries.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = str;
                    break;
                }
                String next = it.next();
                // Both the entry key and str must contain their marker substrings before either is
                // split, and keys without it are skipped.
                if (next.contains(app.util3.StringCodec.decodeString(new byte[]{}, 123)) && str.contains(StringDecoder.decodeString(new byte[]{}, 181))) {
                    str2 = StringDecoder.decodeString(new byte[]{}, 211) + next;
                    LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 7), str2);
                    String[] split = str.split(app.util3.StringCodec.decodeString(new byte[]{}, 90));
                    String[] split2 = next.split(StringDecoder.decodeString(new byte[]{}, 221));
                    // Keys or inputs that split into fewer than two pieces never match; the first
                    // qualifying key in HashMap order wins.
                    if (split.length >= 2 && split2.length >= 2) {
                        if (split[0].equals(split2[0]) && split[1].equals(split2[1])) {
                            obj = this.entries.get(next);
                            break;
                        }
                    }
                }
            }
        }
        return (String) obj;
    }

    public boolean isLoaded() {
        return this.loaded;
    }
}
