/*
 * Wraps ARouter navigation for fragments. Builders turn a path into a Postcard, optionally set its
 * extras, and cast the navigation result to the requested Fragment type. The cache-and-navigate
 * helpers first obtain or create a Fragment, store it in the shared PageCache singleton, and only
 * then open the target path. The remaining helpers read from or hand out that same PageCache
 * singleton, using casts the compiler does not check.
 */
package app.router.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.codec.strings.core.impl.decode.StringDecoder
import app.cache2.PageCache
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.alibaba.android.arouter.facade.Postcard
import com.mv.bl.StringCodec

/**
 * Every extension below also calls getInstance directly, so they all use this same instance.
 */
fun router(): NavigationRouter = NavigationRouter.getInstance()

fun Context.asArouterContext() = NavigationContext(this)

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so call this
 * only while it is attached.
 */
fun Fragment.requireArouterContext() = NavigationContext(this.requireActivity())

/**
 * 使用extras配置并导航到Fragment
 * @param path ARouter路径
 * @param configure 配置Postcard参数的lambda
 * @return 导航得到的Fragment
 */
inline fun <reified T : Fragment> NavigationRouter.buildFragment(
    path: String,
    crossinline configure: Postcard.() -> Unit
): T {
    // Uses the singleton rather than the receiver.
    val postcard: Postcard = NavigationRouter.getInstance().build(path)
    // Runs before navigation, so extras set here are part of the request.
    postcard.configure()
    // If navigation returns null or an object that is not a T, this cast throws.
    return postcard.navigation() as T
}

/**
 * 简单导航到Fragment
 * @param path ARouter路径
 * @return 导航得到的Fragment
 */
inline fun <reified T : Fragment> NavigationRouter.obtainFragment(path: String): T {
    // Same cast rule as buildFragment: a null or non-T result throws.
    return NavigationRouter.getInstance().build(path).navigation() as T
}

/**
 * 导航并缓存Fragment
 * @param path ARouter路径
 * @param fragmentCache 要缓存的Fragment的路由路径
 */
@Deprecated("使用[ArouterContext]来跳")
fun NavigationRouter.navigateAndCache(path: String, fragmentCache: String) {
    // 首先获取Fragment实例
    val fragment = NavigationRouter.getInstance().build(fragmentCache).navigation() as? Fragment ?: return

    // 将Fragment实例存入缓存
    PageCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 112), fragment)

    // 跳转到目标路由
    NavigationRouter.getInstance().build(path).navigation()
}

/**
 * Changes the Postcard's own extras Bundle in place and returns the same Postcard, so calls can be
 * chained.
 */
fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard =
    apply { extras.apply(block) }

/**
 * 使用ArouterContext导航到Fragment并缓存
 * @param path ARouter路径
 * @param fragmentCache 要缓存的Fragment的路由路径
 */
fun NavigationContext.navigateAndCacheInContext(path: String, fragmentCache: String) {
    // 首先获取Fragment实例
    val fragment = NavigationRouter.getInstance().build(fragmentCache).navigation() as? Fragment ?: return

    // 将Fragment实例存入缓存
    PageCache.getInstance().put(StringStringCodecKey.decodeInContext(), fragment)

    // 跳转到目标路由
    val postcard: Postcard = router.build(path)
    // Uses this context's baseContext as the navigation context.
    postcard.navigation(this.baseContext)
}

/**
 * 创建Fragment并缓存，然后跳转
 * @param path ARouter路径
 * @param factory 创建Fragment实例的工厂方法
 */
@Deprecated("使用[ArouterContext]来跳")
inline fun NavigationRouter.lazyNavigateAndCache(
    path: String,
    crossinline factory: () -> Fragment
) {
    // 延迟创建Fragment实例
    val fragment = factory()

    // 将Fragment实例存入缓存
    PageCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 64), fragment)

    // 跳转到目标路由
    NavigationRouter.getInstance().build(path).navigation()
}

/**
 * 使用ArouterContext创建Fragment并缓存，然后跳转
 * @param path ARouter路径
 * @param factory 创建Fragment实例的工厂方法
 */
inline fun NavigationContext.navigateAndCacheFactory(
    path: String,
    crossinline factory: () -> Fragment
) {
    // 延迟创建Fragment实例
    val fragment = factory()

    // 将Fragment实例存入缓存
    PageCache.getInstance().put(StringCodec.decode(byteArrayOf(), 113), fragment)

    // 导航到目标路由
    val postcard: Postcard = router.build(path)
    // The fragment is already in the cache when this runs.
    postcard.navigation(this.baseContext)
}

/**
 * 从缓存中按key取出值并转换为指定类型
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> PageCache.getCached(key: Any): T {
    val value = PageCache.getInstance().get(key)
    // T is reified, so the cast is checked at runtime. A missing key throws when T is non-null and
    // yields null when T is nullable.
    return value as T
}

/**
 * 从缓存中按key取出值，存在时重新放入缓存
 */
@Suppress("UNCHECKED_CAST")
fun <T> PageCache.refreshCached(key: Any): T {
    val cache = PageCache.getInstance()
    val value = cache.get(key)
    // A missing key writes nothing back.
    if (value != null) {
        cache.put(key, value)
    }
    // T is not reified here, so a wrong type only fails later, where the caller uses the result.
    return value as T
}

/**
 * 使用缓存实例执行操作
 */
fun withPageCache(block: (PageCache) -> Unit) {
    // Runs the block at once, on the caller's thread.
    block(PageCache.getInstance())
}
