/*
 * Resolves colors by looking up an attribute in the context's theme. When the attribute points at
 * a color resource, that color is loaded through ContextCompat. Otherwise a fallback color string
 * from the decoder is parsed. getThemeColorRes returns a resource id instead, using R.color.phf
 * when jko is unset.
 */
package app.cache

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.core.text.codec.impl.StringCodec
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

object ThemeColors {
    /**
     * 函数功能描述：获取主题主色调
     */
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return if (resolveAttrResourceId(context, R.attr.jko) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context, R.attr.jko))
        else
            Color.parseColor(StringCodec.decode(byteArrayOf(), 151))
    }

    @JvmStatic
    fun resolveAttrResourceId(context: Context, attrId: Int): Int {
        val typedValue = TypedValue()
        // resolveRefs true follows reference chains, so resourceId names the final resource. It
        // stays 0 when the attribute is absent or holds an inline value, and callers treat 0 as
        // unset.
        context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * 函数功能描述：获取主题主色调颜色为资源id
     */
    @JvmStatic
    fun getThemeColorRes(context: Context): Int {
        val id = resolveAttrResourceId(context, R.attr.jko)
        return if (id == 0) R.color.phf else id
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        return if (resolveAttrResourceId(context, R.attr.q3x) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context, R.attr.q3x))
        else
            Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 28))
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        return if (resolveAttrResourceId(context, R.attr.oas) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context, R.attr.oas))
        else
            Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 129))
    }
}
