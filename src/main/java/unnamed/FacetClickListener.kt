package unnamed

import android.view.View
import com.cybevel.core.exposed.models.Country
import com.zalvirex.showroom.adapters.CountryAdapter
import com.zalvirex.showroom.adapters.DeliveryAddressItemAddressClick

/**
 * A row's tap: a country row hands its country to the adapter's listener; an address card opens
 * or closes its footer.
 */
class FacetClickListener private constructor(private val onClick: () -> Unit) : View.OnClickListener {
    constructor(adapter: CountryAdapter, country: Country) : this({ adapter.countryClickListener.invoke(country) })
    constructor(controller: DeliveryOptionsController, binding: ButtonCardBinding) : this({ DeliveryAddressItemAddressClick.invoke(binding) })

    override fun onClick(v: View?) = onClick()
}
