package app.common.lib.base.data.store

import app.prefs.PreferenceStoreImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** 异步读写的数据存储，读写在 IO 线程完成 */
object DataStore {

    class Dao {
        fun getLong(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { PreferenceStoreImpl.instance.getLong(key, defaultValue) }
                .subscribeOn(Schedulers.io())

        fun saveLong(key: String, value: Long): Single<StoredRecord> =
            Single.fromCallable {
                PreferenceStoreImpl.instance.putLong(key, value)
                StoredRecord(key, value, System.currentTimeMillis())
            }.subscribeOn(Schedulers.io())
    }

    private val dao = Dao()

    fun dao(): Dao = dao

    /** 由各段拼出存储键 */
    fun buildKey(vararg parts: String): String = parts.joinToString("_")
}
