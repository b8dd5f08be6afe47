/*
 * Handles a banner tap in CartActivity by routing through Vortex. Mode 0 opens the banner's own
 * link. Any other mode opens the banner-condition route and passes the banner's condition in the
 * extras. Either way the returned Promise reports success to VxTransactionHandler.INSTANCE and
 * failure to a new FailCallback for the activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvirex.showroom.R;
import com.zalvirex.showroom.activity.CartActivity;
import com.cybevel.core.exposed.models.WapsMedia;
import com.cybevel.vortex.exposed.Vortex;

import org.jdeferred.Promise;

/**
 * Click listener that opens the banner link or the banner condition page.
 */
public final class BannerClickListener2 implements View.OnClickListener {

    public final int mode;
    public final CartActivity activity;
    public final WapsMedia banner;

    public BannerClickListener2(CartActivity activity, WapsMedia banner, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Promise promise = Vortex.get(banner.getLink()).from(activity);
                promise.done(VxTransactionHandler.INSTANCE).fail(new FailCallback(activity));
                return;
            }
            default: {
                // The local is typed as Activity for getString and from; the route itself comes
                // from a string resource.
                Activity activity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString("com.zalvirex.showroom.EXTRA_BANNER_CONDITION", banner.getCondition());
                Promise promise = Vortex.get(activity.getString(R.string.ROUTE_SRP_BANNER_CONDITION))
                        .setExtras(bundle).from(activity);
                promise.done(VxTransactionHandler.INSTANCE).fail(new FailCallback(activity));
                return;
            }
        }
    }
}
