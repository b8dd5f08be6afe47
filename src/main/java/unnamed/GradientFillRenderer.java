/*
 * Draws a shape with a gradient whose colors, start point and end point are animated, building an
 * Android LinearGradient or RadialGradient and caching it by quantized animation progress. The
 * constructor subscribes to the three animations and registers them with the layer. g computes
 * bounds, looks up or builds the shader, sets it on the paint i and lets the superclass draw. A
 * color callback installed through e for property L overrides the animated colors whenever shaders
 * are built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientType;

public class GradientFillRenderer extends s8 {
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    public final String layerName;
    public final GradientType gradientType;
    public final BaseKeyframeAnimation2<GradientColors, GradientColors> colorAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> startAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> endAnimation;
    public final boolean hidden;
    public final int cacheBucketSize;
    @Nullable public ValueCallbackAnimation callbackAnimation;

    public GradientFillRenderer(LottieDrawable lottieDrawable, unnamed.BaseLayer layer, com.airbnb.lottie.model.content.GradientStroke fill) {
        super(lottieDrawable, layer, fill.h.a(), fill.i.a(), fill.j, fill.d, fill.g, fill.k, fill.l);
        layerName = fill.a;
        gradientType = fill.b;
        hidden = fill.m;
        // Number of progress steps used by computeCacheKey; integer division truncates, so a
        // result under 32 gives zero steps and every key becomes 17, reusing one shader per
        // gradient type.
        cacheBucketSize = (int) (lottieDrawable.b.b() / 32f);

        colorAnimation = fill.c.a();
        colorAnimation.listeners.add(this);
        layer.d(colorAnimation);

        startAnimation = fill.e.a();
        startAnimation.listeners.add(this);
        layer.d(startAnimation);

        endAnimation = fill.f.a();
        endAnimation.listeners.add(this);
        layer.d(endAnimation);
    }

    /**
     * Returns the input unchanged without a callback; otherwise copies the callback's colors,
     * writing into the given array when lengths match and into a new array when they differ.
     */
    public final int[] resolveColors(int[] gradientColors) {
        if (callbackAnimation != null) {
            Integer[] callbackColors = (Integer[]) callbackAnimation.getValue();
            if (gradientColors.length == callbackColors.length) {
                for (int i = 0; i < gradientColors.length; i++) {
                    gradientColors[i] = callbackColors[i];
                }
            } else {
                gradientColors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    gradientColors[i] = callbackColors[i];
                }
            }
        }
        return gradientColors;
    }

    @Override
    public <T> void e(T property, @Nullable Evaluator<T> callback) {
        super.e(property, callback);
        if (property == LottieProperty.L) {
            // Detaches any earlier callback animation from f.u so at most one stays registered; a
            // null callback just clears the override.
            if (callbackAnimation != null) {
                f.u.remove(callbackAnimation);
            }

            if (callback == null) {
                callbackAnimation = null;
            } else {
                callbackAnimation = new ValueCallbackAnimation<>(callback, null);
                callbackAnimation.listeners.add(this);
                f.d(callbackAnimation);
            }
        }
    }

    @Override
    public void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        c(bounds, parentMatrix, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            // A shader is reused while the quantized progress of all three animations maps to the
            // same key, so nothing is rebuilt between nearby frames.
            shader = linearCache.get(computeCacheKey());
            if (shader == null) {
                PointF startPoint = startAnimation.getValue();
                PointF endPoint = endAnimation.getValue();
                GradientColors gradientColors = colorAnimation.getValue();
                int[] colors = resolveColors(gradientColors.colors);
                float[] positions = gradientColors.positions;
                shader =
                        new LinearGradient(
                                startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                linearCache.put(computeCacheKey(), (LinearGradient) shader);
            }
        } else {
            // Radial gradient
            shader = radialCache.get(computeCacheKey());
            if (shader == null) {
                PointF startPoint = startAnimation.getValue();
                PointF endPoint = endAnimation.getValue();
                GradientColors gradientColors = colorAnimation.getValue();
                int[] colors = resolveColors(gradientColors.colors);
                float[] positions = gradientColors.positions;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                float x1 = endPoint.x;
                float y1 = endPoint.y;

                // The radius is the start-to-end distance, for example (0,0) to (3,4) gives 5; the
                // end point sets only the radius.
                float r = (float) Math.hypot(x1 - x0, y1 - y0);
                shader = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
                radialCache.put(computeCacheKey(), (RadialGradient) shader);
            }
        }

        // Gradient points are in local coordinates, so the shader takes the parent matrix to map
        // them onto the canvas.
        shader.setLocalMatrix(parentMatrix);

        // The shader must be on i before super.g draws with it.
        i.setShader(shader);
        super.g(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return layerName;
    }

    /**
     * Combines the rounded progress of the three animations, skipping zero terms so they do not
     * zero the product. With 10 steps, start 0.5, end 0 and color 1.0 give 17*31*5 = 2635, then
     * 2635*31*10 = 816850; large values wrap around as int arithmetic.
     */
    public final int computeCacheKey() {
        int startPointProgress = Math.round(startAnimation.progress * cacheBucketSize);
        int endPointProgress = Math.round(endAnimation.progress * cacheBucketSize);
        int colorProgress = Math.round(colorAnimation.progress * cacheBucketSize);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }
}
