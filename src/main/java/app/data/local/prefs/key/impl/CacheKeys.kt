package app.data.local.prefs.key.impl

/** 本地缓存中各项计数的键 */
object CacheKeys {
    fun keyConfigA(): String = "config_a"

    fun keyConfigB(): String = "config_b"

    fun keyCount(): String = "count"

    fun keySummary(): String = "summary"

    fun keyDetail(): String = "detail"

    fun keyScore(): String = "score"
}
