package app.sdk.core.util.reflect

import java.lang.reflect.Method

/**
 * 反射调用：forObject(实例) 或 forClass(类名) 后 call(方法名, ...)，get() 取结果
 */
class ReflectionHelper private constructor(private val type: Class<*>, private val target: Any?) {
    private var result: Any? = null

    /** 按实参的类型找方法并调用 */
    fun call(name: String, vararg args: Any?): ReflectionHelper {
        val method = findMethod(name, args.size) { params ->
            params.indices.all { i -> args[i] == null || box(params[i]).isInstance(args[i]) }
        }
        result = method.invoke(target, *args)
        return this
    }

    /** 按给出的参数类型找方法并调用 */
    fun call(name: String, types: Array<Class<*>>, args: Array<Any>): ReflectionHelper {
        var cls: Class<*>? = type
        var method: Method? = null
        while (cls != null && method == null) {
            method = try {
                cls.getDeclaredMethod(name, *types)
            } catch (e: NoSuchMethodException) {
                null
            }
            cls = cls.superclass
        }
        if (method == null) throw NoSuchMethodException(type.name + "." + name)
        method.isAccessible = true
        result = method.invoke(target, *args)
        return this
    }

    fun get(): Any? = result

    private fun findMethod(name: String, count: Int, matches: (Array<Class<*>>) -> Boolean): Method {
        var cls: Class<*>? = type
        while (cls != null) {
            for (m in cls.declaredMethods) {
                if (m.name == name && m.parameterTypes.size == count && matches(m.parameterTypes)) {
                    m.isAccessible = true
                    return m
                }
            }
            cls = cls.superclass
        }
        throw NoSuchMethodException(type.name + "." + name)
    }

    private fun box(c: Class<*>): Class<*> = when (c) {
        Int::class.javaPrimitiveType -> Int::class.javaObjectType
        Long::class.javaPrimitiveType -> Long::class.javaObjectType
        Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        Float::class.javaPrimitiveType -> Float::class.javaObjectType
        Double::class.javaPrimitiveType -> Double::class.javaObjectType
        Short::class.javaPrimitiveType -> Short::class.javaObjectType
        Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        Char::class.javaPrimitiveType -> Char::class.javaObjectType
        else -> c
    }

    companion object {
        @JvmStatic
        fun forObject(target: Any): ReflectionHelper = ReflectionHelper(target.javaClass, target)

        /** 静态方法所在的类 */
        @JvmStatic
        fun forClass(className: String): ReflectionHelper = ReflectionHelper(Class.forName(className), null)
    }
}
