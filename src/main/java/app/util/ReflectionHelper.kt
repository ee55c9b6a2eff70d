/*
 * Call static methods or read fields by reflection, lifting access checks; any exception yields
 * null.
 */
package app.util

object ReflectionHelper {

    fun <T> invokeStaticMethod(clazz: Class<*>, methodName: String, parameterTypes: Array<Class<*>>, vararg args: Any?): T? {
        return try {
            // Inherited methods are not found.
            val method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            method.isAccessible = true
            // T is erased, so this cast is unchecked; a wrong type fails at the caller.
            method.invoke(null, *args) as? T
        } catch (e: Exception) {
            null
        }
    }

    fun <T> getFieldValue(instance: Any?, clazz: Class<*>, fieldName: String): T? {
        return try {
            val field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            field.get(instance) as? T
        } catch (e: Exception) {
            null
        }
    }
}
