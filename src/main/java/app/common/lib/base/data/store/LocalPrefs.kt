package app.common.lib.base.data.store

import app.prefs.PreferenceStoreImpl

/** 同步读写的本地键值存储 */
object LocalPrefs {

    fun getLong(key: String, defaultValue: Long): Long = PreferenceStoreImpl.instance.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = PreferenceStoreImpl.instance.putLong(key, value)

    /** 未存过时返回 null */
    fun getString(key: String): String? =
        PreferenceStoreImpl.instance.getString(key, "").takeIf { it.isNotEmpty() }

    fun putString(key: String, value: String) = PreferenceStoreImpl.instance.putString(key, value)
}
