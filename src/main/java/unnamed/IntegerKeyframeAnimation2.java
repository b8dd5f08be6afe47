/*
 * Animates integer values between keyframes. A value callback, when set, may supply the result
 * first; otherwise the value is interpolated linearly from the start value to the end value by
 * keyframe progress.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both endpoints must be present; a keyframe missing either one fails instead of
        // interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            Integer value =
                    valueCallback.getValue(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            keyframe.startValue,
                            keyframe.endValue,
                            keyframeProgress,
                            getLinearCurrentKeyframeProgress(),
                            progress);
            // A null from the callback falls through to the default interpolation.
            if (value != null) {
                return value;
            }
        }

        // 784923401 marks a cached int value that has not been set yet
        if (keyframe.startValueInt == 784923401) {
            // Unboxes once and caches the value on the keyframe, so later frames read the int
            // field directly.
            keyframe.startValueInt = keyframe.startValue;
        }
        int startValue = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue;
        }
        int endValue = keyframe.endValueInt;
        // The result truncates toward zero: start 10, end 20 and progress 0.55 give 0.55*10+10 =
        // 15.5, returned as 15.
        return (int) (keyframeProgress * (endValue - startValue) + startValue);
    }
}
