package app.platform.kit.remote.config.model.source

/** 当前生效配置的来源：默认值 / 本地缓存的远程配置 */
enum class ConfigSource { DEFAULT, CACHE }
