package app.ads.config.remote.model.scene

/** 场景配置里的一条样式控制（lotteStyleCtr、animStyleCtr），随配置原样保存 */
class AdSettings
