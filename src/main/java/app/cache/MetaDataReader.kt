/*
 * Reads one value from the app's manifest metadata through the package manager and remembers it by
 * key. Found values are kept in a small in-memory map, so later calls skip the package manager.
 * Missing keys and lookup failures fall back to the caller's default.
 */
package app.cache

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {
    /**
     * Only found values are stored, so a missing key is looked up again on every call.
     */
    private val metaDataCache = HashMap<String, String>(8)
    private fun getMetaDataFromCache(key: String): String? {
        return metaDataCache[key]
    }
    fun getMetaData(context: Context, key: String, default: String?): String? {
        val cached = getMetaDataFromCache(key)
        if (cached != null) {
            return cached
        }

        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )

            // Any stored type is turned into text with toString, so numbers and booleans come back
            // as strings.
            val meta = applicationInfo.metaData?.get(key)?.toString()

            if (meta != null) {
                metaDataCache[key] = meta
                return meta
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return default
    }
    fun getMetaDataOrDefault(context: Context, key: String, default: String = ""): String {
        // The default is non-null here, so getMetaData never returns null and the fallback only
        // narrows the type.
        return getMetaData(context, key, default) ?: default
    }
}
