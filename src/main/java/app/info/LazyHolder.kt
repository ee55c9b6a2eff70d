package app.info

/**
 * 持有一个实现：可由外部设置，未设置时在首次使用时由 [create] 创建。
 */
abstract class LazyHolder<T> {

    @Volatile
    private var value: T? = null

    /** 创建默认实现；没有默认实现的持有者须先经 [setValue] 设置 */
    open fun create(): T = throw IllegalStateException(javaClass.name)

    fun setValue(value: T) {
        this.value = value
    }

    fun getOrInit(): T = value ?: synchronized(this) {
        value ?: create().also { value = it }
    }
}
