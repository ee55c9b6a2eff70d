/*
 * Wraps Gson parsing and serializing so that any failure prints a stack trace and returns null
 * instead of throwing.
 */
package app.crypto.aes

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Json工具类
 */
object JsonUtils {

    //json转对象
    fun <T> fromJsonType(json: String, type: Type): T? {
        // A new Gson is built on each call; passing a Type lets generic targets such as lists keep
        // their element type.
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson2(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson2(temp: Any): String? {
        return try {
            Gson().toJson(temp)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
