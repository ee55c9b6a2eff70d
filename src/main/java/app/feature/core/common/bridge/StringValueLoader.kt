/*
 * Reads the string stored under a fixed key through MetaDataReader and falls back to a default.
 */
package app.feature.core.common.bridge

import android.content.Context
import app.crypto.aes.AppHolder
import app.cache.MetaDataReader
import java.util.concurrent.Callable

open class StringValueLoader(private val context: Context = AppHolder.getContext(), private val key: String, private val defaultValue: String = """""") : Callable<String> {

    /**
     * The elvis operator covers a null result from getMetaData, so call() never returns null.
     */
    override fun call(): String {
        return MetaDataReader.getMetaData(context, key, defaultValue) ?: defaultValue
    }
}
