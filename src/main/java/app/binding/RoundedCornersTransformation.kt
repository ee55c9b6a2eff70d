package app.binding

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/** Rounds each corner of the image by its own radius, given in dp (0 keeps the corner square): Glide's GranularRoundedCorners. */
class RoundedCornersTransformation private constructor(private val corners: GranularRoundedCorners) :
    Transformation<Bitmap> by corners {

    constructor(context: Context, leftTop: Int, leftBottom: Int, rightTop: Int, rightBottom: Int) : this(
        context.resources.displayMetrics.density.let { d ->
            GranularRoundedCorners(leftTop * d, rightTop * d, rightBottom * d, leftBottom * d)
        }
    )

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransformation && other.corners == corners

    override fun hashCode(): Int = corners.hashCode()
}
