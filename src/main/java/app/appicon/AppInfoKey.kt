/*
 * Keys that identify an app icon, built from exactly one of an ApplicationInfo, a name or a cache
 * key, with the other fields left at their defaults. ViewDelegate registers this class as a Glide
 * model mapped to Drawable through AppIconLoader, so Glide uses equals and hashCode to tell
 * requests apart. Those two methods look at name, applicationInfo and cacheKey only. filePath is
 * ignored, so keys that differ only in filePath count as the same request.
 */
package app.appicon

import android.content.pm.ApplicationInfo
import app.common.util.text.codec.StringCipher
import com.mv.bl.StringDecoder

/**
 * The constructor is private, so instances come only from the Factory methods.
 */
class AppInfoKey private constructor() {
    @Transient
    var applicationInfo: ApplicationInfo? = null
    @Transient
    var name: String = ""
    @Transient
    var cacheKey = ""
    @Transient
    var filePath = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not just an instance check.
        if (AppInfoKey::class.java != other?.javaClass) return false

        other as AppInfoKey
        if (name != other.name) return false
        if (applicationInfo != other.applicationInfo) return false
        if (cacheKey != other.cacheKey)  return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + cacheKey.hashCode()
        return result
    }

    /**
     * Prints the literal text null for the package when applicationInfo is absent.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 233) +
            name +
            StringDecoder.decode(byteArrayOf(), 65) +
            applicationInfo?.packageName +
            StringCipher.decode(byteArrayOf(), 173) +
            cacheKey +
            StringCipher.decode(byteArrayOf(), 103)
    }

    companion object Factory {
        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppInfoKey {
            val info = AppInfoKey()
            info.applicationInfo = applicationInfo
            return info
        }

        @JvmStatic
        fun fromName(name: String): AppInfoKey {
            val info = AppInfoKey()
            info.name = name
            return info
        }

        @JvmStatic
        fun fromCacheKey(cacheKey: String): AppInfoKey {
            val info = AppInfoKey()
            info.cacheKey = cacheKey
            return info
        }
    }
}
