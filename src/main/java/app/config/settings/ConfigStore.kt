package app.config.settings

import app.sdk.core.SdkController
import app.main.core.sdk.data.repository.local.ConfigRepository

/**
 * 配置存储器类，用于管理本地配置数据的存储和获取
 */
object ConfigStore {

    @JvmStatic
    var configText: String =
        SdkController.getDeviceId()

    /**
     * 初始化方法，用于触发配置存储器的初始化
     */
    @JvmStatic
    fun init() {

    }

    /**
     * 获取整数类型的配置值
     *
     * @param key 配置项的键
     * @param defaultValue 默认值，当配置项不存在、为空或无法转换为整数时返回此值
     * @return 配置项的整数值或默认值
     */
    fun getIntValue(key: String, defaultValue: Int): Int {
        val value: String = (getConfigMap()?.get(key)) ?: return defaultValue
        if (value.isEmpty()) return defaultValue
        return try {
            value.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * 获取布尔类型的配置值
     *
     * @param key 配置项的键
     * @param defaultValue 默认值，当配置项不存在或无法转换为布尔值时返回此值
     * @return 配置项的布尔值或默认值
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getIntValue(key, if (defaultValue) 1 else 0) != 0
    }

    /**
     * 获取字符串类型的配置值
     *
     * @param key 配置项的键
     * @return 配置项的字符串值，如果不存在则返回空字符串
     */
    fun getString(key: String): String {
        return getConfigMap()?.get(key) ?: ""
    }

    /**
     * 获取整数列表类型的配置值
     *
     * @param key 配置项的键
     * @return 配置项的整数数组，元素无法转换为整数时默认为0
     */
    fun parseIntList(key: String): IntArray {
        val values: Array<String> = splitList(key)
        if (values.isEmpty()) return IntArray(0)
        return values.map { str ->
            str.toIntOrNull() ?: 0
        }.toIntArray()
    }

    /**
     * 获取字符串列表类型的配置值
     *
     * @param key 配置项的键
     * @return 配置项的字符串数组
     */
    fun splitList(key: String): Array<String> {
        val listString = getString(key)
        if (listString.isEmpty()) return emptyArray()
        val parts = listString.split(',')
        return parts.map { it.trim() }.toTypedArray()
    }

    /**
     * 获取配置项的映射表，使用同步锁确保线程安全
     *
     * @return 配置项的键值对映射表，如果获取失败则返回null
     */
    @Synchronized
    fun getConfigMap(): Map<String, String>? =
        getAdCodeIds().let {
            it?.map
        }

    /**
     * 从配置仓库获取缓存的配置数据
     *
     * @return 缓存的配置数据对象，如果没有缓存则返回null
     */
    fun getAdCodeIds(): ConfigData? {
        return ConfigRepository.getInstance().getConfigCache()?.data
    }
}
