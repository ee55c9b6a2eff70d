package app.auth.credentials

/** 远程配置下发的广告位列表 */
class EntryList(val entries: List<Entry>) {

    /**
     * 查找广告位。
     * @param level 1 按类型，2 按投放位置，其余按位 key
     */
    fun findEntry(key: String, level: Int): Entry? = entries.firstOrNull {
        when (level) {
            1 -> it.type == key
            2 -> it.value == key
            else -> it.key == key
        }
    }

    /** 是否有这个广告位（level 同 findEntry） */
    fun hasKindA(key: String, level: Int): Boolean = findEntry(key, level) != null
}
