package app.platform.kit.remote.config.model

/** 远程配置的状态：尚无配置 / 已载入 */
enum class ConfigState { EMPTY, LOADED }
