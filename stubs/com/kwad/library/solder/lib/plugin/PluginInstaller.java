// Stands in for the Kuaishou ad SDK (not part of this source): where installed plugin files are kept.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginInstaller {
    void deletePlugin(String pluginId, String version);
    String getPluginPath(String pluginId, String version);
    String install(Plugin2 plugin) throws PluginError.InstallError;
    void deleteFileByName(String fileName);
    String getFilePath(String fileName);
    File createCacheFile(String url, boolean append) throws IOException;
    void checkFreeSpace() throws IOException;
    boolean verifyPlugin(String pluginId, String version, String sourceKey);
}
