package unnamed

import com.cybevel.core.exposed.models.Brand
import com.cybevel.core.exposed.models.Brands
import com.cybevel.core.exposed.models.BrandsOptin

class BrandsViewState(private val brandsData: Brands) {
    val brands = brandsData.brands ?: emptyList()
    /**
     * This is -1 when there are no brands or no visible count; for example, 5 brands with a count
     * of 3 give 3.
     */
    val visibleBrandCount =
        brands.takeIf { it.isEmpty() }?.let { -1 } ?: brandsData.numberBrandVisible ?: -1
    val optin : BrandsOptin? = brandsData.optin
    val hasOptin = optin != null

    /** The same state over other brands (a filter's matches); the visible count stays. */
    fun copy(brands: List<Brand>) = BrandsViewState(brandsData.copy(brands = brands))
}
