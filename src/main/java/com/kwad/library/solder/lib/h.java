/*
 * Extends g's existence check into loading a plugin's dex code. It gets a directory next to the
 * plugin file from anE.zD(), fills it with extracted dex files or reuses its current files, checks
 * each one against the expected values in aof.aoS, and then injects the directory into a class
 * loader through d.a. Failures map to LoadError codes: 4003 for the directory, 4004 for extraction
 * or injection, 4008 for a value mismatch and 4001 for an expected dex that is missing.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import app.codec.strings.text.decode.StringDecoder;
import com.kwad.library.solder.lib.d.c;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.d;
import com.kwad.sdk.utils.ak;
import com.kwad.sdk.utils.w;
import com.mv.bl.TextDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class h extends g {

    public h(String id) {
        super(id);
    }

    /**
     * 校验dex文件
     *
     * @param dexes dex列表
     */
    private void a(Set<File> dexes) throws PluginError.LoadError {

        // The check runs only when aof exists, its map is non-empty and dexes is non-null; entries
        // with an empty expected value are skipped. For example, with map {classes.dex: X}, a file
        // classes.dex whose ak.ab value is Y deletes every dex and throws 4008, while having no
        // file named classes.dex throws 4001.
        if (aof != null && aof.aoS.size() > 0
                && dexes != null) {
            for (Map.Entry<String, String> item : aof.aoS.entrySet()) {
                String name = item.getKey();
                String sha1 = item.getValue();
                boolean valid = false;
                if (TextUtils.isEmpty(sha1)) {
                    continue;
                }
                for (File dex : dexes) {
                    // Computed for every file visited, including files whose name does not match.
                    String fileSha1 = ak.ab(dex);
                    if (dex.getName().equals(name)) {
                        valid = true;
                        if (!TextUtils.equals(fileSha1, sha1)) {
                            // Deleting the extracted files matters because a(context, apk, odex)
                            // reuses any non-empty directory listing, so leaving them would make
                            // the next load skip extraction and fail again.
                            b(dexes);
                            throw new PluginError.LoadError(new Exception(dex.getName() + StringDecoder.decodeString(new byte[]{}, 203) + fileSha1 + StringDecoder.decodeString(new byte[]{}, 107) + sha1), 4008);
                        }
                        break;
                    }
                }
                if (!valid) {
                    throw new PluginError.LoadError(new Exception(name + TextDecoder.decode(new byte[]{}, 97)), 4001);
                }
            }
        }
    }

    /**
     * 删除解压的dex文件
     *
     * @param dexes dex列表
     */
    private static void b(Set<File> dexes) {
        for (File dex : dexes) {
            w.S(dex);
        }
    }

    @Override
    public void e(Context context, String path) throws PluginError.LoadError {
        super.e(context, path);
        new StringBuilder(TextDecoder.decode(new byte[]{}, 36)).append(getId());
        // 1. 创建odex目录
        File apk = new File(path);
        File odexDir;
        try {
            // anZ keeps the output directory, which is the path later injected into the class
            // loader.
            anZ = odexDir = e(apk);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        //2. 解压dex
        Set<File> dexes;
        try {
            dexes = a(context, apk, odexDir);
        } catch (IOException ex) {
            throw new PluginError.LoadError(ex, 4004);
        }

        //3. 校验文件
        try {
            a(dexes);
        } catch (PluginError.LoadError e) {
            // 校验失败时删除插件文件
            w.S(apk);
            throw e;
        }

        //4. 注入到classloader
        ClassLoader originLoader = null;
        // Uses the class loader from aof.aoV when one is set, otherwise the loader of this class.
        if (aof != null) {
            originLoader = aof.aoV;
        }
        if (originLoader == null) {
            originLoader = getClass().getClassLoader();
        }
        // Locks the process-wide Runtime object, so injections from loaders that use the same lock
        // run one at a time.
        synchronized (Runtime.getRuntime()) {
            try {
                d.a(originLoader, anZ);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    /**
     * 首先检查odex目录是否存在，如果存在直接返回dex列表 不存在在走解压逻辑
     */
    private Set<File> a(Context context, File apk, File odex) throws IOException {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 251)).append(odex);
        Set<File> dexes = new HashSet<File>();
        // Every entry in a non-empty existing directory is taken as a dex without extraction, so
        // only the value check in a(Set) catches stale contents; a missing or empty directory
        // leads to extraction.
        if (odex.exists()) {
            String[] names = odex.list();
            if (names != null && names.length > 0) {
                //保存dex列表
                for (int i = 0; i < names.length; i++) {
                    String name = names[i];
                    dexes.add(new File(odex.getAbsolutePath() + File.separator + name));
                }
                return dexes;
            }
        }
        //如果不存在，初始化一个临时目录
        File tmpDir = new File(odex.getParentFile(), anE.zE());
        w.X(tmpDir);
        //从临时目录解压dex到指定目录
        for (String name : c.b(apk, tmpDir)) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 154)).append(name);
            File dex = c.a(tmpDir, name, odex);
            // A null result from c.a is skipped, so the set can hold fewer files than the names
            // returned by c.b.
            if (dex != null) {
                dexes.add(dex);
            }
        }
        //删除临时目录
        w.S(tmpDir);
        return dexes;
    }

    /**
     * 创建out file的odex的目录
     */
    private File e(File outFile) throws IOException {
        // The directory is placed under the plugin file's parent and named by anE.zD().
        File outputDir = new File(outFile.getParentFile(), anE.zD());
        w.X(outputDir);
        return outputDir;
    }

}
