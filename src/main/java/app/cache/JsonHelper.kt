/*
 * Turns objects into JSON text and back with Gson, building a new Gson instance on every call.
 * Each method catches any exception, prints its stack trace and returns null instead of throwing.
 */
package app.cache

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {
    fun <T> fromJson3(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The type form lets callers read generic types whose element type a plain Class cannot carry.
     */
    fun <T> fromJson4(json: String, type: Type): T? {
        return try {
            return Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun toJson3(any: Any): String? {
        return try {
            Gson().toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
