package app.ads.splash

import android.content.Context
import app.codec.strings.text.cipher.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.alibaba.android.arouter.facade.Postcard
import com.mv.bl.StringCodec

/**
* Navigates to a fixed route, passing [route] as a string extra.
*/
fun openPage(context: Context, route: String) {
    navigateWithParam(context, StringCodec.decode(byteArrayOf(), 240), route)
}

/**
* Navigates to a fixed route, passing [route] as a string extra.
*/
fun openSection(context: Context, route: String) {
    navigateWithParam(context, StringDecoder.decodeString(byteArrayOf(), 227), route)
}

/**
* Navigates to a fixed route, passing [route] as a string extra.
*/
fun openScreen(context: Context, route: String) {
    navigateWithParam(context, StringDecoder.decodeString(byteArrayOf(), 131), route)
}

/**
* Builds [route] and navigates with [value] attached as a string extra.
*/
fun navigateWithParam(context: Context, route: String, value: String) {
    NavigationRouter.getInstance()
        .build(route)
        .withString(StringDecoder.decodeString(byteArrayOf(), 229), value)
        .navigation(context)
}

/**
* Navigates to a fixed route, passing [route] as a string extra,
* allowing additional parameter configuration via the builder pattern.
*/
fun openWithConfig(context: Context, route: String, configure: Postcard.() -> Unit) {
    navigateWithConfig(context, StringDecoder.decodeString(byteArrayOf(), 234), route, configure)
}

/**
* Navigates to a fixed route, passing [route] as a string extra,
* allowing additional parameter configuration via the builder pattern.
*/
fun openSectionWithConfig(context: Context, route: String, configure: Postcard.() -> Unit) {
    navigateWithConfig(context, StringCodec.decode(byteArrayOf(), 154), route, configure)
}

/**
* Navigates to a fixed route, passing [route] as a string extra,
* allowing additional parameter configuration via the builder pattern.
*/
fun openScreenWithConfig(context: Context, route: String, configure: Postcard.() -> Unit) {
    navigateWithConfig(context, StringCodec.decode(byteArrayOf(), 134), route, configure)
}

/**
* Shared implementation for navigation with additional config applied to the Postcard.
*/
fun navigateWithConfig(context: Context, route: String, value: String, configure: Postcard.() -> Unit) {
    val postcard = NavigationRouter.getInstance()
        .build(route)
        .withString(StringDecoder.decodeString(byteArrayOf(), 164), value)

    postcard.apply(configure)
    postcard.navigation(context)
}
