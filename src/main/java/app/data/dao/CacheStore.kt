package app.data.dao

import android.content.Context
import androidx.room.Room
import app.codec.StringCodec
import app.ui.base.AppContext
import com.google.gson.Gson
import com.valrolix.vtlsv.KvDatabase
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object CacheStore {
    @JvmField
    val TAG = StringCodec.decode(byteArrayOf(), 138)

    private val context: Context get() = AppContext.getApplication()

    /** 支持多进程直接访问的数据库 */
    private val database: KvDatabase by lazy {
        Room.databaseBuilder(context, KvDatabase::class.java, StringDecoder.decode(byteArrayOf(), 241))
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2()) // 注册迁移
            .build()
    }

    /**
     * 获取 KvDao 实例.
     */
    val dao: KvDao by lazy {
        database.kvDao()
    }

    // 懒加载 RxStore，保证只初始化一次
    val rxStore: RxCacheStore by lazy {
        RxCacheStore()
    }

    val rxCacheStore: RxCacheStore
        get() = rxStore

    // 懒加载 CoroutineStore
    val coroutineStore: CoroutineCacheStore by lazy {
        CoroutineCacheStore()
    }


    private val gson: Gson get() = AppContext.getInstance().gson

    /**
     * 根据前缀和实际 key 构造完整的存储 key.
     *
     * @param pre  逻辑命名空间前缀
     * @param key  业务方使用的 key
     * @param fix  可选的附加后缀，默认为 null
     * @return  由 `pre`、`key`、`fix` 拼接而成的最终字符串：`fix` 为空时为 $pre:key$，否则为 $pre:key:fix$
     */
    @JvmStatic
    fun k(pre: String, key: String, fix: String? = null): String =
        if (fix.isNullOrEmpty()) "$pre:$key" else "$pre:$key:$fix"

    /**
     * 将 key 的 hashCode 转换为十六进制字符串.
     *
     * @param key 要转换的键。
     * @return hashCode 字节的十六进制表示。
     */
    @JvmStatic
    fun toHex(key: String): String {
        val hash = key.hashCode()
        val bytes = byteArrayOf((hash shr 24).toByte(), (hash shr 16).toByte(), (hash shr 8).toByte(), hash.toByte())
        return bytes.toByteString().hex()
    }

    /**
     * 写入一个布尔型数据，并返回插入的 KvItem 对象。
     *
     * @param key 键名
     * @param value 布尔值数据
     * @return 插入的 KvItem 对象
     */
    fun putBoolean(key: String, value: Boolean): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.isFlag = value
        item.updatedAt = now
        item.createdAt = now
        dao.upsert(item)
        return item
    }

    /**
     * 读取一个布尔型数据。
     *
     * @param key 键名
     * @param defaultValue 默认布尔值
     * @return 对应键名的布尔值数据，如果没有找到则返回默认值
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val item = dao.findByKey(key)
        return item?.isFlag ?: defaultValue
    }

    /**
     * 写入一个字符串数据，并返回插入的 KvItem 对象。
     *
     * @param key 键名
     * @param value 字符串数据
     * @return 插入的 KvItem 对象
     */
    fun putString(key: String, value: String): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.text = value
        item.updatedAt = now
        item.createdAt = now
        dao.upsert(item)
        return item
    }

    /**
     * 读取一个字符串数据。
     *
     * @param key 键名
     * @return 对应键名的字符串数据，如果没有找到则返回空字符串
     */
    fun getString(key: String): String {
        val item = dao.findByKey(key)
        return item?.text ?: ""
    }

    /**
     * 写入一个整型数据，并返回插入的 KvItem 对象。
     *
     * @param key 键名
     * @param value 整型数据
     * @return 插入的 KvItem 对象
     */
    fun putInt(key: String, value: Int): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.intValue = value
        item.updatedAt = now
        item.createdAt = now
        dao.upsert(item)
        return item
    }

    /**
     * 读取键名对应的 KvItem。
     *
     * @param key 键名
     * @return 对应的 KvItem 对象，如果没有找到则返回 null
     */
    fun getEntry(key: String): KvItem? {
        return dao.findByKey(key)
    }

    /**
     * 读取一个整型数据。
     *
     * @param key 键名
     * @param defaultValue 默认整型数据
     * @return 对应键名的整型数据，如果没有找到则返回默认值
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        val item = dao.findByKey(key)
        return item?.intValue ?: defaultValue
    }

    /**
     * 读取一个长整型数据。
     *
     * @param key 键名
     * @param defaultValue 默认长整型数据
     * @return 对应键名的长整型数据，如果没有找到则返回默认值
     */
    fun getLong(key: String, defaultValue: Long = 0): Long {
        val item = dao.findByKey(key)
        return item?.longValue ?: defaultValue
    }

    /**
     * 写入一个长整型数据，并返回插入的 KvItem 对象。
     *
     * @param key 键名
     * @param value 长整型数据
     * @return 插入的 KvItem 对象
     */
    fun putLong(key: String, value: Long): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.longValue = value
        item.updatedAt = now
        item.createdAt = now
        dao.upsert(item)
        return item
    }

    /**
     * 将传入的对象序列化为 JSON 字符串，并存储到数据库中.
     *
     * 如果传入的参数是字符序列，则直接将其作为 JSON 字符串存储，无需额外序列化操作；
     * 否则调用 Gson 将对象转换为 JSON 格式的字符串。
     *
     *  - `key`: 用于标识存储项的键。
     *  - `obj`: 需要序列化并存储的对象，可以是任意类型，也可以已经是 JSON 格式的字符串。
     *
     *  @param key     要存储的数据的键名。
     *  @param obj     要存储的对象，此传入对象可以是字符串或其他类型。
     *  @return     返回KvItem实例。
     */
    fun putJson(key: String, obj: Any): KvItem {
        val jsonString: String = if (obj is CharSequence) obj.toString() else gson.toJson(obj)
        return CacheStore.putString(key, jsonString)
    }

    fun delete(key: String): Boolean {
        return dao.delete(KvItem(key)) > 0
    }

    class RxCacheStore {

        private val ioScheduler: Scheduler get() = Schedulers.io()

        // --- Put Operations ---
        // 策略：使用 fromCallable 包装同步方法，并切换到 IO 线程
        fun putLongAsync(key: String, value: Long): Single<KvItem> = Single.fromCallable { CacheStore.putLong(key, value) }.subscribeOn(ioScheduler)

        // --- Get Operations ---
        fun getLongAsync(key: String, default: Long = 0L): Single<Long> = Single.fromCallable { CacheStore.getLong(key, default) }.subscribeOn(ioScheduler)

        fun getIntAsync(key: String, default: Int = 0): Single<Int> = Single.fromCallable { CacheStore.getInt(key, default) }.subscribeOn(ioScheduler)
        fun getStringAsync(key: String): Single<String> = Single.fromCallable { CacheStore.getString(key) }.subscribeOn(ioScheduler)
        fun getBooleanAsync(key: String, default: Boolean = false): Single<Boolean> = Single.fromCallable { CacheStore.getBoolean(key, default) }.subscribeOn(ioScheduler)
        fun getEntryMaybe(key: String): Maybe<KvItem> = Maybe.create<KvItem> { emitter ->
            val item = CacheStore.getEntry(key)
            if (!emitter.isDisposed) {
                if (item != null) emitter.onSuccess(item) else emitter.onComplete()
            }
        }.subscribeOn(ioScheduler)

        // --- Other Operations ---
        fun delete(key: String): Single<Boolean> = Single.fromCallable { CacheStore.delete(key) }.subscribeOn(ioScheduler)

        fun putJsonAsync(key: String, obj: Any): Single<KvItem> = Single.fromCallable { CacheStore.putJson(key, obj) }.subscribeOn(ioScheduler)
        fun putStringAsync(key: String, value: String): Single<KvItem> = Single.fromCallable { CacheStore.putString(key, value) }.subscribeOn(ioScheduler)
        fun putIntAsync(key: String, value: Int): Single<KvItem> = Single.fromCallable { CacheStore.putInt(key, value) }.subscribeOn(ioScheduler)
        fun putBooleanAsync(key: String, value: Boolean): Single<KvItem> = Single.fromCallable { CacheStore.putBoolean(key, value) }.subscribeOn(ioScheduler)
    }

    /**
     * 协程存储包装器。
     *
     * 内部自带 IO 线程切换，不阻塞主线程。
     */
    class CoroutineCacheStore {

        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        private val context: CoroutineContext = ioDispatcher + job
        private val scope = CoroutineScope(context)

        // --- String Operations ---
        suspend fun getStringSuspend(key: String): String = withContext(context) { CacheStore.getString(key) }

        suspend fun putEntrySuspend(key: String, value: String): KvItem? = withContext(context) { CacheStore.putString(key, value) }

        // --- Boolean Operations ---
        suspend fun getBooleanSuspend(key: String, default: Boolean = false): Boolean = withContext(context) { CacheStore.getBoolean(key, default) }

        suspend fun putBooleanSuspend(key: String, value: Boolean): KvItem? = withContext(context) { CacheStore.putBoolean(key, value) }

        // --- Entry / Number Operations ---
        suspend fun getEntrySuspend(key: String): KvItem? = withContext(context) { CacheStore.getEntry(key) }
        suspend fun getIntSuspend(key: String, default: Int = 0): Int = withContext(context) { CacheStore.getInt(key, default) }
        suspend fun getLongSuspend(key: String, default: Long = 0L): Long = withContext(context) { CacheStore.getLong(key, default) }
        suspend fun putIntSuspend(key: String, value: Int): KvItem? = withContext(context) { CacheStore.putInt(key, value) }
        suspend fun putLongSuspend(key: String, value: Long): KvItem? = withContext(context) { CacheStore.putLong(key, value) }

        // --- Object Operations (JSON) ---
        suspend fun putJsonSuspend(key: String, obj: Any): KvItem? = withContext(context) { CacheStore.putJson(key, obj) }

        // --- Deletion ---
        suspend fun delete(key: String): Boolean = withContext(context) { CacheStore.delete(key) }

    }

}
