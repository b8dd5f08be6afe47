/*
 * Makes a new ScreenViewBuilder on each call with the given product already added, and returns it
 * unbuilt so callers can set further fields before building the hit.
 */
package unnamed;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;

public final class EcommerceBuilders {

    public static HitBuilders.ScreenViewBuilder buildScreenViewWithProduct(Product product) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        screenViewBuilder.addProduct(product);
        return screenViewBuilder;
    }
}
