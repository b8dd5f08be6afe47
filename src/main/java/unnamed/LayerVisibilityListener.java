/*
 * On each animation value change, sets the layer's w to whether q.k() is exactly 1. It invalidates
 * n only when w actually flips.
 */
package unnamed;

public class LayerVisibilityListener implements BaseKeyframeAnimation2.AnimationListener {

    public final com.airbnb.lottie.model.layer.a layer;

    public LayerVisibilityListener(com.airbnb.lottie.model.layer.a main) {

        super();

        this.layer = main;
    }

    // BaseKeyframeAnimation2.AnimationListener events

    @Override
    public void onValueChanged() {

        com.airbnb.lottie.model.layer.a layer = this.layer;

        boolean visibility = layer.q.k() == 1f;
        if (visibility != layer.w) {

            layer.w = visibility;
            layer.n.invalidateSelf();
        }
    }
}
