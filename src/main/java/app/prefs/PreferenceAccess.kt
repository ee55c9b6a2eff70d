/*
 * Exposes typed read, write, remove and clear calls on app preferences as static functions, and
 * every one of them passes its arguments unchanged to the shared PreferenceStoreImpl.instance. The
 * first call of any function creates that instance. The store behind it is reached through its
 * getOrInit(). Getters for primitive and string values take a default, while bytes, parcelables
 * and serializables come back nullable instead.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

/**
 * Holds no state of its own and only routes calls, so a change in behaviour belongs in
 * PreferenceStoreImpl.
 */
object PreferenceAccess {

  @JvmStatic
  fun putInt(key:String, value:Int) = PreferenceStoreImpl.instance.putInt(key, value)
  @JvmStatic
  fun getInt2(key:String, defaultValue:Int) = PreferenceStoreImpl.instance.getInt(key, defaultValue)

  @JvmStatic
  fun putLong(key:String, value:Long) = PreferenceStoreImpl.instance.putLong(key, value)
  @JvmStatic
  fun getLong2(key:String, defaultValue:Long) = PreferenceStoreImpl.instance.getLong(key, defaultValue)

  @JvmStatic
  fun putFloat(key:String, value:Float) = PreferenceStoreImpl.instance.putFloat(key, value)
  @JvmStatic
  fun getFloat2(key:String, defaultValue:Float) = PreferenceStoreImpl.instance.getFloat(key, defaultValue)

  @JvmStatic
  fun putDouble(key:String, value:Double) = PreferenceStoreImpl.instance.putDouble(key, value)
  @JvmStatic
  fun getDouble(key:String, defaultValue:Double) = PreferenceStoreImpl.instance.getDouble(key, defaultValue)

  @JvmStatic
  fun putString(key: String, value: String) = PreferenceStoreImpl.instance.putString(key, value)
  @JvmStatic
  fun getString2(key: String, defaultValue: String) = PreferenceStoreImpl.instance.getString(key, defaultValue)

  @JvmStatic
  fun putBoolean(key: String, value: Boolean) = PreferenceStoreImpl.instance.putBoolean(key, value)
  @JvmStatic
  fun getBoolean2(key: String, defaultValue: Boolean): Boolean = PreferenceStoreImpl.instance.getBoolean(key, defaultValue)

  @JvmStatic
  fun putBytes(key: String, value: ByteArray) = PreferenceStoreImpl.instance.putBytes(key, value)
  @JvmStatic
  fun getBytes(key: String): ByteArray? = PreferenceStoreImpl.instance.getBytes(key)

  @JvmStatic
  fun putParcelable(key: String, value: Parcelable) = PreferenceStoreImpl.instance.putParcelable(key, value)
  /**
   * The class token is passed through so the store can return the value typed as T.
   */
  @JvmStatic
  fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = PreferenceStoreImpl.instance.getParcelable(key, clazz)

  @JvmStatic
  fun putSerializable(key: String, value: Serializable) = PreferenceStoreImpl.instance.putSerializable(key, value)
  @JvmStatic
  fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = PreferenceStoreImpl.instance.getSerializable(key, clazz)

  @JvmStatic
  fun remove(key: String) = PreferenceStoreImpl.instance.remove(key)
  @JvmStatic
  fun clear() = PreferenceStoreImpl.instance.clear()

}
