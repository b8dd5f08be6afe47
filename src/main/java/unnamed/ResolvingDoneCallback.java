/*
 * Promise callback that converts a finished value and resolves the stored Deferred with the
 * result, choosing the conversion by classId. With 0, a Delivery is wrapped in DeliveryInfo2; with
 * 1, a CartResult is wrapped in CartState. Any other id hands a VXTransaction to
 * Vortex.resolveRedirect. A value of the wrong type for the chosen case fails its cast.
 */
package unnamed;

import com.cybevel.core.api.models.CartResult;
import com.cybevel.core.api.models.Delivery;
import com.cybevel.vortex.exposed.VXTransaction;
import com.cybevel.vortex.exposed.Vortex;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public final class ResolvingDoneCallback implements DoneCallback {
   // Selects which kind of result this callback resolves.
   public final int classId;
   public final Deferred deferred;

   public final void onDone(Object value) {
      switch(this.classId) {
      case 0:
         Delivery delivery = (Delivery)value;
         this.deferred.resolve(new DeliveryInfo2(delivery));
         break;
      case 1:
         CartResult result = (CartResult)value;
         this.deferred.resolve(new CartState(result));
         break;
      default:
         VXTransaction transaction = (VXTransaction)value;
         Vortex.resolveRedirect(this.deferred, transaction);
      }

   }

   public ResolvingDoneCallback(Deferred deferred, int classId) {
      this.classId = classId;
      // Case 0 falls through to default, so deferred is stored for every classId.
      switch(this.classId) {
      case 0:

      default:
         this.deferred = deferred;
      }
   }
}
