package app.binding.core.crypto

import com.mv.text.StringDecoder
import app.logging.facade.LogManager
import app.text.codec.strings.StringCipher
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * A utility class for dynamically interacting with classes using reflection.
 *
 * This class allows looking up and reading fields and calling methods
 * of a specified class.
 *
 * @property targetClass The class used for reflection operations.
 */
class Reflector {

    private var targetClass: Class<*>? = null

    /**
     * Converts an array of objects to their corresponding class types, boxed numbers and
     * other wrappers to their primitive types.
     *
     * @return Array of classes corresponding to the given objects.
     */
    private fun Array<out Any>.toClassArray(): Array<Class<*>> {
        return this.map { it::class.javaPrimitiveType ?: it::class.java }.toTypedArray()
    }

    /**
     * Finds a declared or public field of the target class by name and makes it accessible.
     *
     * @param fieldName Name of the field to retrieve.
     * @return The `Field` object if found, or null if not found.
     */
    private fun findField(fieldName: String): Field? {
        return try {
            targetClass!!.getDeclaredField(fieldName).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getField(fieldName).apply { isAccessible = true }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Finds a method in the target class by name and parameter types.
     *
     * @param methodName Name of the method.
     * @param paramTypes Array of parameter classes.
     * @return The `Method` object if found, or null if an error occurs.
     */
    private fun findMethod(methodName: String, paramTypes: Array<Class<*>>): Method? {
        return try {
            targetClass!!.getDeclaredMethod(methodName, *paramTypes).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getMethod(methodName, *paramTypes).apply { isAccessible = true }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Calls a method dynamically with provided arguments.
     *
     * @param T Return type of the method.
     * @param obj The object instance on which the method is called.
     * @param methodName Name of the method to be invoked.
     * @param args Variable arguments to pass to the method.
     * @return The result of the method execution, or null if it fails.
     */
    fun <T> call(obj: Any? = null, methodName: String, vararg args: Any): T? {
        return try {
            findMethod(methodName, args.toClassArray())?.invoke(obj, *args) as? T
        } catch (e: Exception) {
            LogManager.logDebugTagged(
                StringDecoder.decode(byteArrayOf(), 145),
                StringCipher.decode(byteArrayOf(), 116) + e.message
            )
            null
        }
    }

    /**
     * Retrieves the value of a field from a given object.
     *
     * @param T Expected type of the field value.
     * @param obj The object instance containing the field.
     * @param fieldName Name of the field to retrieve.
     * @return The value of the field, or null if it fails.
     */
    fun <T> getField(obj: Any? = null, fieldName: String): T? {
        return try {
            findField(fieldName)?.get(obj) as? T
        } catch (e: Exception) {
            LogManager.logDebugTagged(
                StringDecoder.decode(byteArrayOf(), 30),
                StringCipher.decode(byteArrayOf(), 58) + e.message
            )
            null
        }
    }

    companion object ReflectorFactory {
        // Decoded once when the class is loaded; not read anywhere in this class.
        private val TAG = StringCipher.decode(byteArrayOf(), 63)

        fun create(clazz: Class<*>): Reflector {
            return Reflector().apply {
                this.targetClass = clazz
            }
        }
    }

}
