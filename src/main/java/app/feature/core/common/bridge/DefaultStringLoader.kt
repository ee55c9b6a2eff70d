/*
 * Supplies a StringValueLoader whose lookup key comes from StringDecoder, keeping the caller's
 * default.
 */
package app.feature.core.common.bridge

import android.content.Context
import com.mv.bl.StringDecoder

class DefaultStringLoader(context: Context, defaultValue: String = """""") :
    StringValueLoader(context, StringDecoder.decodeString(byteArrayOf(), 247), defaultValue)
