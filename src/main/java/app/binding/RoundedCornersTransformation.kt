package app.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Rounds each corner of the image by its own radius, given in dp (0 keeps the corner square). */
class RoundedCornersTransformation(
    context: Context,
    leftTop: Int,
    leftBottom: Int,
    rightTop: Int,
    rightBottom: Int
) : BitmapTransformation() {
    private val radii: FloatArray = context.resources.displayMetrics.density.let { d ->
        floatArrayOf(leftTop * d, leftTop * d, rightTop * d, rightTop * d,
            rightBottom * d, rightBottom * d, leftBottom * d, leftBottom * d)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()), radii, Path.Direction.CW)
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + radii.joinToString()).toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radii.contentEquals(radii)

    override fun hashCode(): Int = radii.contentHashCode()
}
