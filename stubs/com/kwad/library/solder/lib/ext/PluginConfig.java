// Stands in for the Kuaishou ad SDK (not part of this source): the plugin loader's settings (install folder, file names,
// retries, the executor that runs load tasks).
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public class PluginConfig {
    private String pluginDir;
    private int retryCount;
    private boolean debug;
    private boolean updateEnabled;
    private ExecutorService executor;
    private int threadCount;

    public String getInstallDirName() { return pluginDir; }
    public int getRetryCount() { return retryCount; }
    public boolean isUpdateEnabled() { return updateEnabled; }
    public ExecutorService getExecutor() { return executor; }
    public ExecutorService getExecutorService() { return executor; }
    public int getThreadCount() { return threadCount; }
    public int getThreadPoolCoreSize() { return threadCount; }
    // the loader's own version is not known to this stand-in
    public String getVersion() { return ""; }
    public String getDataDirName() { return "odex"; }
    public String zD() { return getDataDirName(); }
    public String zE() { return "dex_tmp"; }
    public boolean isForceInstall() { return false; }
    public String getPluginFileName() { return "base.apk"; }
    public String getTempFileSuffix() { return ".tmp"; }
    public String getSuffix() { return getTempFileSuffix(); }

    public static class Builder {
        private final PluginConfig config = new PluginConfig();

        public Builder setPluginDir(String dir) { config.pluginDir = dir; return this; }
        public Builder setRetryCount(int count) { config.retryCount = count; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setUpdateEnabled(boolean enabled) { config.updateEnabled = enabled; return this; }
        public Builder setExecutor(ExecutorService executor) { config.executor = executor; return this; }
        public Builder setThreadCount(int count) { config.threadCount = count; return this; }
        public PluginConfig build() { return config; }
    }
}
