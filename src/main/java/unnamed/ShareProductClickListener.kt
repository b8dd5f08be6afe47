/*
 * Records a product-share analytics event, then asks the sheet's view model to share the product
 * using its string and numeric ids.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.ScreenshotBottomSheet
import com.zalvirex.showroom.tracking.SDKTracker

class ShareProductClickListener(val productId: String, val sheet: ScreenshotBottomSheet, val productNumericId: Long) : View.OnClickListener {
    override fun onClick(view: View) {
        SDKTracker.analyticsEventTracker("Fiche Produit", "Partage", "Produit|$productId")
        sheet.viewModel.shareProduct(productId, productNumericId)
    }
}
