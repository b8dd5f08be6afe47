package unnamed;

/** Integer steps of a transition, as PodiumImageAnimator takes them. */
public final class IntInterpolator {
    /** Start plus delta times fraction, rounded: delta 20, fraction 0.5, start 10 gives 20. */
    public static int interpolate(int delta, float fraction, int start) {
        return Math.round((delta * fraction) + start);
    }
}
