/*
 * Loads a plugin by checking only that the file at the given path exists and throwing LoadError
 * 4001 when it does not. Subclasses such as h call e here first and then do their own loading.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import app.codec.strings.text.decode.StringDecoder;
import com.kwad.library.solder.lib.plugin.a;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public class g extends a {

    /**
     * 创建一个文件加载器
     *
     * @param id 加载资源id
     */
    public g(String id) {
        super(id);
    }

    /**
     * 校验插件文件是否存在
     *
     * @param apk file
     * @throws PluginError.LoadError 不存在文件，抛出异常
     */
    private static void d(File apk) throws PluginError.LoadError {
        if (!apk.exists()) {
            throw new PluginError.LoadError(StringDecoder.decodeString(new byte[]{}, 174),
                    4001);
        }
        // A path that lacks the expected prefix is not rejected; only a missing file makes loading
        // fail.
        String apkFilePath = apk.getAbsolutePath();
        if (!apkFilePath.trim().startsWith(
                StringDecoder.decodeString(new byte[]{}, 101))) {
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 18)).append(apkFilePath);
        }
    }

    @Override
    public void e(Context context, String path) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decodeString(new byte[]{}, 0)).append(path);
        //校验文件
        d(new File(path));
    }

}
