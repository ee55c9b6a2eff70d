package app.auth.credentials

/** 远程配置中的一个广告位：位 key（名称）、类型与投放位置 */
data class Entry(val key: String, val type: String, val value: String) {
    val name: String get() = key
    val unitId: String get() = key
    val placement: String get() = value
}
