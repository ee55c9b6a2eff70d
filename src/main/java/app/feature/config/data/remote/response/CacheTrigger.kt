package app.feature.config.data.remote.response

/** 应用版本列表（getAppVersions）中的一项 */
class CacheTrigger
