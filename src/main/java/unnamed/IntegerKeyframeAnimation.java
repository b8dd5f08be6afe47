/*
 * Holds a list of integer keyframes and builds an IntegerKeyframeAnimation2 over the stored items
 * on request.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeBuffer<Integer, Integer> {
     public IntegerKeyframeAnimation(List<Keyframe<Integer>> list) {
          super(list);
     }

     @Override
     public BaseKeyframeAnimation2<Integer, Integer> createKeyframeAnimation() {
          return new IntegerKeyframeAnimation2((List)this.items);
     }
}
