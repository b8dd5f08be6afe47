package unnamed

import android.graphics.Path
import android.graphics.PointF
import com.cybevel.core.exposed.models.Menu

/**
 * The casts are unchecked, so a wrong element type only fails with ClassCastException when an
 * element is used.
 */
@Suppress("UNCHECKED_CAST")
class ShapeData(
    var items: List<TrimPathSegment?>
) : KeyframeSource<PointF, PointF> {

    constructor() : this(mutableListOf())
    /**
     * Null menu items give an empty list.
     */
    constructor(menu: Menu) : this((menu.items?.map { MenuItemModel(it) } ?: emptyList()) as List<TrimPathSegment?>)

    override val keyframes: List<Keyframe<PointF>>
        get() = items as List<Keyframe<PointF>>

    override val isStatic: Boolean
        get() = keyframes.size == 1 && keyframes[0].isStatic

    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        // Throws on an empty list.
        return if (keyframes[0].isStatic) {
            PointKeyframeAnimation(items, 1) as BaseKeyframeAnimation<PointF, PointF>
        } else StaticKeyframeAnimation(keyframes)
    }

    fun addToPath(path: Path) {
        // Walks from last to first and skips null or hidden segments. Start and end become
        // fractions and the offset becomes turns: 25 gives 0.25, and an offset of 90 gives 0.25.
        for (i in items.indices.reversed()) {
            val keyframe = items[i]
            if (keyframe != null && !keyframe.hidden) {
                PathMeasureUtils.addSegment(
                    path,
                    (keyframe.start as FloatValueAnimation).floatValue / 100f,
                    (keyframe.end as FloatValueAnimation).floatValue / 100f,
                    (keyframe.offset as FloatValueAnimation).floatValue / 360f
                )
            }
        }
    }
}
