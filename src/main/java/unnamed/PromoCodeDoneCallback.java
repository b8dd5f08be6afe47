/*
 * Shared success callback for a deferred promise that casts its result to CartState and sends a
 * "code promo" / "suppression" analytics event through SDKTracker.
 */
package unnamed;

import com.zalvirex.showroom.activity.CartActivity;
import com.zalvirex.showroom.tracking.SDKTracker;

import org.jdeferred.DoneCallback;

public final class PromoCodeDoneCallback implements DoneCallback {
  public static final PromoCodeDoneCallback INSTANCE = new PromoCodeDoneCallback();

  public PromoCodeDoneCallback() {
  }

  @Override
  public final void onDone(Object result) {
    // Throws ClassCastException if the promise resolves with anything other than a CartState or
    // null.
    CartState cartState = (CartState) result;
    int value = CartActivity.DEFAULT_INT;
    SDKTracker.analyticsEventTracker("code promo", "suppression", "");
  }
}
