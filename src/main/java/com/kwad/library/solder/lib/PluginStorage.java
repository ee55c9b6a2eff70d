/*
 * Installs plugin files into an app-private directory laid out as install root, then plugin id,
 * then version, then the configured plugin file name, checking them against a hash key. It also
 * creates cache files for downloads. install resolves the destination and reuses an existing file
 * only if it passes checkPluginFile. Otherwise it checks the source file and moves it by rename;
 * if the rename fails, it checks free space, then copies the file and deletes the source. install
 * and verifyPlugin share checkPluginFile, which deletes a file whose hash does not match. Every
 * path is built from internalDir, which is fixed at construction.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginInstaller;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.PrefsReader;
import com.mv.bl.StringDecoder;

import app.util.text.codec.impl.StringCodec;

import java.io.File;
import java.io.IOException;

public final class PluginStorage implements PluginInstaller {
    private final PluginConfig pluginConfig;
    /**
     * Obtained through getDir with MODE_PRIVATE, so Android creates it if absent; it is the root
     * of every path this class builds.
     */
    private final File internalDir; // 内部存储目录
    /**
     * Directory where createCacheFile places both reused and temporary files.
     */
    private final File cacheDir; // 内部 Cache 目录
    private final Context mContext;

    public PluginStorage(Context context, PluginConfig pluginConfig) {
        // Keeps the application context rather than the one passed in, so this instance does not
        // hold onto a shorter-lived context.
        mContext = context.getApplicationContext();
        this.pluginConfig = pluginConfig;
        this.internalDir = mContext.getDir(pluginConfig.getInstallDirName(), Context.MODE_PRIVATE);
        this.cacheDir = mContext.getCacheDir();
    }

    /**
     * Version directory without the file name, e.g. id "a" and version "1" give root/a/1;
     * deletePlugin removes this whole directory.
     */
    private String buildPath(String pluginId, String version) {
        return getInternalDirPath() + File.separator + pluginId + File.separator + version;
    }


    @Nullable
    private String getPluginFilePath(Plugin2 plugin) {
        return getPluginPath(plugin.getId(), plugin.getVersion());
    }

    private static void delete(String path) {
        PrefsReader.delete(path);
    }

    /**
     * 校验插件完整性
     *
     * @param path      插件存放的路径
     * @param sourceKey 插件的 source
     * @return 完整返回true，不完整返回false
     */
    private boolean checkPluginFile(String path, String sourceKey, boolean deleteIfCheckFail) {
        // Order matters: a missing file fails at once, an empty key accepts mere presence, and
        // only then is the file hashed.
        boolean exists = PrefsReader.isFileExist(path);
        if (!exists) {
            return false;
        }
        if (TextUtils.isEmpty(sourceKey)) {
            return true;
        }
        // The hash must equal sourceKey exactly as a string, so a difference in case also counts
        // as a mismatch.
        String fileHash = HashUtils.getFileHash(path);
        boolean equals = TextUtils.equals(sourceKey, fileHash);
        if (!equals) {
            new StringBuilder(StringCodec.decode(new byte[]{}, 144)).append(sourceKey)
                    .append(StringCodec.decode(new byte[]{}, 93)).append(path);
            // Removing the mismatching file keeps a corrupt copy from being accepted by a later
            // check.
            if (deleteIfCheckFail) {
                delete(path);
            }
            return false;
        }
        return true;
    }


    private String getInternalDirPath() {
        return internalDir.getAbsolutePath();
    }

    @Override
    public final void deletePlugin(String pluginId, String version) {
        String path = buildPath(pluginId, version);
        File file = new File(path);
        // An absent version directory makes this a no-op.
        if (!file.exists()) return;
        PrefsReader.deleteFile(file);
    }

    @Override
    public final String getPluginPath(String pluginId, String version) {
        // Example: id "x", version "2" and file name "p.apk" give root/x/2/p.apk.
        return getInternalDirPath() + File.separator + pluginId + File.separator + version + File.separator + pluginConfig.getPluginFileName();
    }

    @Override
    public final String install(Plugin2 plugin) throws PluginError.InstallError {
        String destFilePath = getPluginFilePath(plugin);
        if (TextUtils.isEmpty(destFilePath)) {
            throw new PluginError.InstallError(StringCodec.decode(new byte[]{}, 44), 3006);
        }
        new StringBuilder(StringCodec.decode(new byte[]{}, 116)).append(plugin.getId())
                .append(StringCodec.decode(new byte[]{}, 175)).append(destFilePath);
        File destFile = new File(destFilePath);
        // An existing file is reused only when force install is off and it verifies; a failed
        // check deletes it, and the code falls through to a fresh install.
        if (destFile.exists() && !pluginConfig.isForceInstall()) {
            if (checkPluginFile(destFile.getAbsolutePath(), plugin.getSourceKey(), true))
                return destFilePath;
        }

        // 拷贝指定插件到指定目录
        String srcFilePath = plugin.getName();
        new StringBuilder(StringDecoder.decode(new byte[]{}, 243)).append(plugin.getId())
                .append(StringDecoder.decode(new byte[]{}, 43))
                .append(srcFilePath);
        // The plugin's name serves as the source file path; a missing source throws error 3001.
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists()) {
            throw new PluginError.InstallError(StringCodec.decode(new byte[]{}, 244), 3001);
        }
        new StringBuilder(StringCodec.decode(new byte[]{}, 53)).append(plugin.getId());

        // 校验源文件完整性
        boolean checked = checkPluginFile(srcFilePath, plugin.getSourceKey(), true);
        // On a hash mismatch the source file has already been deleted before error 3003 is thrown.
        if (!checked) {
            new StringBuilder(StringCodec.decode(new byte[]{}, 26))
                    .append(plugin.getSourceKey()).append(StringCodec.decode(new byte[]{}, 82)).append(srcFilePath);
            throw new PluginError.InstallError(new StringBuilder(StringCodec.decode(new byte[]{}, 149)).append(plugin.getSourceKey())
                    .append(StringCodec.decode(new byte[]{}, 139)).append(srcFilePath).toString(), 3003);
        }

        // move
        boolean success = srcFile.renameTo(destFile);
        // A successful rename has already moved the file, so no copy is needed.
        if (success) {
            new StringBuilder(StringCodec.decode(new byte[]{}, 26)).append(plugin.getId());
            return destFilePath;
        }
        try {
            // Requires free space before the copy fallback; too little space becomes error 3005.
            checkFreeSpace();
        } catch (Throwable e) {
            SolderLog.e(StringCodec.decode(new byte[]{}, 235), e);
            throw new PluginError.InstallError(e, 3005);
        }
        // rename failed, fall back to copy
        try {
            // Copying and then deleting the source mimics the failed move; any failure becomes
            // error 3004, and the source may remain.
            PrefsReader.copyFile(srcFile, destFile);
            PrefsReader.deleteFile(srcFile);
            return destFilePath;
        } catch (Throwable e) {
            SolderLog.e(StringDecoder.decode(new byte[]{}, 42), e);
            throw new PluginError.InstallError(e, 3004);
        }
    }


    @Override
    public final void deleteFileByName(String fileName) {
        // The name is resolved directly under the install root, not inside any plugin version
        // directory.
        String filePath = getFilePath(fileName);
        File file = new File(filePath);
        if (!file.exists()) return;
        PrefsReader.deleteFile(file);
    }

    @Override
    public final String getFilePath(@NonNull String fileName) {
        return getInternalDirPath() + File.separator + fileName;
    }

    /**
     * 构建相应的缓存文件
     *
     * @param url    文件对应的url
     * @param append true: 复用以 MD5 命名的固定缓存文件; false: 创建新的临时文件
     * @return 缓存文件，url 为空或无法创建时返回 null
     */
    @Override
    public final File createCacheFile(String url, boolean append) throws IOException {
        if (url == null) {
            return null;
        }

        // Naming by the URL's MD5 maps the same URL to the same base name each time.
        String tmpName = com.kwad.library.solder.lib.util.Md5Utils.getMD5(url);
        if (tmpName == null) {
            return null;
        }

        final File tmpFile;
        if (append) {
            StringBuilder builder = new StringBuilder();
            builder.append(tmpName);
            if (pluginConfig.getTempFileSuffix() != null) {
                builder.append(pluginConfig.getTempFileSuffix());
            }
            File cacheFile = new File(cacheDir, builder.toString());
            // In append mode an existing file and its content are kept; if the file is missing and
            // cannot be created, null is returned.
            if (!cacheFile.exists() && !cacheFile.createNewFile()) {
                return null;
            }
            tmpFile = cacheFile;
        } else {
            // A timestamp is added to the prefix so each call gets a new file; a null suffix makes
            // Java use ".tmp".
            tmpFile = File.createTempFile(tmpName + System.currentTimeMillis(), pluginConfig.getTempFileSuffix(), cacheDir);
        }

        return tmpFile;
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        long freeSpace = internalDir.getFreeSpace();
        // The threshold is 10,000,000 bytes, about 9.5 MiB, measured on the partition holding
        // internalDir.
        if (freeSpace < 10000000L) {  // 空间不足10m，抛出IOException
            throw new IOException(StringCodec.decode(new byte[]{}, 238));
        }
    }

    /**
     * 校验相应的插件是否完整
     *
     * @param sourceKey 可以用来判断插件是否完整
     * @return true: 为完整, false: 不完整
     */
    @Override
    public final boolean verifyPlugin(String pluginId, String version, String sourceKey) {
        // Under force install every plugin reports as unverified, without looking at the file, so
        // callers reinstall it.
        if (pluginConfig.isForceInstall()) return false;
        // A failed check deletes the installed file as a side effect.
        return checkPluginFile(getPluginPath(pluginId, version), sourceKey, true);
    }

}
