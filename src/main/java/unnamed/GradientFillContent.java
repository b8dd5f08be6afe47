/*
 * Immutable description of a gradient-filled shape. toContent turns it into a
 * GradientFillDrawContent for the given drawable and layer, passing this object along so its
 * fields can be read. Eight of the ten constructor arguments are stored; the two AnimatableFloat
 * arguments are taken but not kept.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent implements ContentModel {
    public final String name;
    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final AnimatableColorGradient startPoint;
    public final AnimatableIntValue endPoint;
    public final AnimatablePosition opacityStops;
    public final AnimatablePosition colorStops;
    public final boolean hidden;

    /**
     * Each argument goes into the field of the same name, so the field types follow the parameter
     * list: a color gradient in startPoint, an int value in endPoint, and positions in
     * opacityStops and colorStops.
     */
    public GradientFillContent(String name, GradientType gradientType, Path.FillType fillType, AnimatableColorGradient startPoint, AnimatableIntValue endPoint,
                               AnimatablePosition opacityStops, AnimatablePosition colorStops, AnimatableFloat opacityAnimation,
                               AnimatableFloat colorAnimation, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacityStops = opacityStops;
        this.colorStops = colorStops;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(AnimationHost drawable, com.airbnb.lottie.model.layer.a layer) {
        return new GradientFillDrawContent(drawable, layer, this);
    }
}
