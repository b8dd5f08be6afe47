/*
 * Cold flow that runs the stored suspending block each time it is collected, passing it the
 * collector. AbstractFlow wraps the collector before calling collectSafely.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlow<T> extends AbstractFlow<T> {
   public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

   public FunctionFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      // The unchecked cast only narrows the wildcard bounds; the block is still called with a
      // collector and a continuation.
      this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
   }

   @Override
   public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> $completion) {
      return block.invoke(collector, $completion);
   }
}
