package app.sdk.core.service.config;

import app.config.settings.ConfigStore;

/**
 * 远程下发的配置，取自应用的配置存储
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig instance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return ConfigStore.INSTANCE.getString(key);
    }
}
