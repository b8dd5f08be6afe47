/*
 * Handles a click on a recommended product by logging it, sending an analytics event and a
 * select-item event that carries the item's position, and then resolving the product's action
 * through Vortex with VxTransactionHandler as the done callback.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex

class ProductClickListener3(val holder: RecommendationProductItem, val binding: RecoItemBinding, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = binding.root.context
        val data = holder.product
        getPulsar().log("SaleDetail.RecoProduct - onProductClick " + data.id)
        SDKTracker.analyticsEventTracker("Recommandation|Accueil Vente", "Clic Produit", "Produit|" + data.id)
        context.getPulsar()
                .selectItem(data.toPulsarProduct(context, position = position), data.saleId?.toString(), "Accueil vente")
        // The done callback only runs when the Vortex promise resolves.
        ToastHelper.showOnFailure(context, Vortex.get(data.action)
                .from(context)
                .done(VxTransactionHandler))
    }

}
