/*
 * Builds the outline Path of an animated rounded rectangle in a Lottie drawable. The position,
 * size and corner-radius animations are created from the shape model, handed to the layer, and
 * observed by this object; any change marks the cached path stale and invalidates the drawable.
 * getPath rebuilds the path only when it is stale. It traces the outline clockwise from the right
 * edge, inserts quarter arcs where the radius is positive, and then passes the result to
 * shapeTrimmer along with any simultaneous trim paths gathered by setContents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectContent implements KeyframeAnimation.AnimationListener, ContentComponent, KeyPathElementContent {
    public final boolean reversed;
    public final LottieDrawable drawable;
    public final String name;
    public final KeyframeAnimation<?, PointF> position;
    public final KeyframeAnimation<?, PointF> size;
    public final KeyframeAnimation<?, Float> cornerRadius;

    /**
     * Cache flag for path. It is cleared by onValueChanged and set only at the end of getPath.
     */
    public boolean pathValid;

    public final Path path = new Path();
    public final RectF rect = new RectF();
    public ShapeDataPieces shapeTrimmer = new ShapeDataPieces();

    public RoundedRectContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a baseLayer, ShapeTrimPathModel roundedRectangle) {
        name = roundedRectangle.name;
        // reversed holds the model's hidden flag; getPath leaves the path empty when it is set.
        reversed = roundedRectangle.hidden;
        drawable = lottieDrawable;
        position = ((AnimatableValue) roundedRectangle.position).createAnimation();
        size = ((AnimatableValue) roundedRectangle.size).createAnimation();
        cornerRadius = roundedRectangle.cornerRadius.createAnimation();

        baseLayer.d(position);
        baseLayer.d(size);
        baseLayer.d(cornerRadius);

        // Listening on all three animations means any animated change reaches onValueChanged.
        position.listeners.add(this);
        size.listeners.add(this);
        cornerRadius.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // The flag is cleared before invalidateSelf so the redraw rebuilds the path instead of
        // reusing the cached one.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof KeyframeHolder) {
                KeyframeHolder trimPath = (KeyframeHolder) content;
                // Only SIMULTANEOUSLY trims from earlier contents are collected, and this object
                // listens on them too so their changes invalidate the path. Each call appends, so
                // a second call registers the same trim twice.
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    shapeTrimmer.keyframes.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable Evaluator<T> callback) {
        // Properties are compared by identity with the LottieProperty constants; any other
        // property is ignored.
        if (property == LottieProperty.RECTANGLE_SIZE) {
            size.valueCallback = (Evaluator<PointF>) callback;
        } else if (property == LottieProperty.POSITION) {
            position.valueCallback = (Evaluator<PointF>) callback;
        } else if (property == LottieProperty.CORNER_RADIUS) {
            cornerRadius.valueCallback = (Evaluator<Float>) callback;
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        // path is one reused object, so it must be emptied before it is redrawn.
        path.reset();

        if (reversed) {
            pathValid = true;
            return path;
        }

        PointF sizeValue = size.getValue();
        float halfWidth = sizeValue.x / 2f;
        float halfHeight = sizeValue.y / 2f;
        float radius = cornerRadius == null
                ? 0f
                : ((AnimatableFloatValue) cornerRadius).getFloatValue();
        // The radius is clamped to half the shorter side so opposite arcs cannot overlap. For
        // example, a 100x40 size with radius 30 gives halves of 50 and 20, so the radius becomes
        // 20 and the short sides become full semicircles.
        float roundedCornersRadius = Math.min(halfWidth, halfHeight);
        if (radius > roundedCornersRadius) {
            radius = roundedCornersRadius;
        }

        PointF position = this.position.getValue();
        // The trace starts on the right edge just below the top-right corner and runs clockwise on
        // screen, where y grows downward: down the right edge, along the bottom, up the left edge,
        // then along the top.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            // Each arc's box is a square 2*radius wide in that corner. Each arcTo sweeps 90
            // degrees from the start angle, 0 pointing right, and with forceMoveTo false it joins
            // the current point with a line.
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius, position.x + halfWidth, position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius, position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        // close() adds the short segment from the last point back to the start on the right edge.
        path.close();

        // The trims are applied after close so they see the whole outline. pathValid is set only
        // afterwards, so the cache never holds a partly built path.
        shapeTrimmer.addToPath(path);
        pathValid = true;
        return path;
    }
}
