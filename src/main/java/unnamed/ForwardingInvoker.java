/*
 * Keeps only the target given at construction. invoke casts each listener to PlayerEventListener
 * and calls its onEvent.
 */
package unnamed;

public final class ForwardingInvoker implements com.google.android.exoplayer2.util.d.a {
     public final Object target;

     @Override
     public final void invoke(Object listener) {
          ((PlayerEventListener)listener).onEvent();
     }

     public ForwardingInvoker(PlayerEventListener.LoadRequest request, Object target, long time) {
          this.target = target;
     }
}
