/*
 * Puts a Preferences interface in front of a backing store that is built only when first needed.
 * The class is both a LazyHolder of Preferences and a Preferences itself. Every override forwards
 * to the object that getOrInit() returns, and create() supplies a new SharedPrefs to the holder.
 * Callers share one object through the companion's instance.
 */
package app.prefs

import android.os.Parcelable
import app.info.LazyHolder as PreferenceLazy
import app.strings.StringDecoder
import java.io.Serializable

class PreferenceStoreImpl: PreferenceLazy<Preferences>(), Preferences {

  /**
   * Builds a new SharedPrefs on each call, and how often it is called is left to the inherited
   * holder.
   */
  override fun create(): Preferences {
    val prefs = SharedPrefs()
    return prefs
  }

  override fun putInt(key:String, value:Int): Unit = getOrInit().putInt(key, value)
  override fun getInt(key:String, defaultValue:Int):Int = getOrInit().getInt(key, defaultValue)

  override fun putLong(key: String, value: Long): Unit = getOrInit().putLong(key, value)
  override fun getLong(key: String, defaultValue: Long): Long = getOrInit().getLong(key, defaultValue)

  override fun putFloat(key:String, value:Float): Unit = getOrInit().putFloat(key, value)
  override fun getFloat(key:String, defaultValue:Float): Float = getOrInit().getFloat(key, defaultValue)

  override fun putDouble(key:String, value:Double): Unit = getOrInit().putDouble(key, value)
  override fun getDouble(key:String, defaultValue:Double): Double = getOrInit().getDouble(key, defaultValue)

  override fun putString(key:String, value:String): Unit = getOrInit().putString(key, value)
  override fun getString(key: String, defaultValue: String): String = getOrInit().getString(key, defaultValue)

  override fun putBoolean(key: String, value: Boolean): Unit = getOrInit().putBoolean(key, value)
  override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getOrInit().getBoolean(key, defaultValue)

  override fun putBytes(key: String, value: ByteArray): Unit = getOrInit().putBytes(key, value)
  override fun getBytes(key:String): ByteArray? = getOrInit().getBytes(key)

  /**
   * With no declared return type, these two put functions take theirs from the delegate's calls.
   */
  override fun putParcelable(key: String, value: Parcelable) = getOrInit().putParcelable(key, value)
  override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = getOrInit().getParcelable(key, clazz)

  override fun putSerializable(key: String, value: Serializable) = getOrInit().putSerializable(key, value)
  override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = getOrInit().getSerializable(key, clazz)

  /** Stores [value] as its JSON text under [key]. */
  fun putObject(key: String, value: Any) = putString(key, app.crypto.aes.JsonUtils.toJson2(value) ?: "")

  override fun remove(key: String) = getOrInit().remove(key)
  override fun clear() = getOrInit().clear()

  companion object {
    // Kotlin's default lazy is synchronized, so threads racing on first access still get one
    // object, and @JvmStatic gives Java a static getInstance().
    @JvmStatic
    val instance: PreferenceStoreImpl by lazy { PreferenceStoreImpl() }
    // Set once in the class's static initializer, so the decode call runs when PreferenceStoreImpl
    // first loads, before instance can be read. @JvmField exposes it to Java as a plain static
    // field.
    @JvmField
    val decodedText: String = StringDecoder.decode(byteArrayOf(), 171)
  }

}
