package unnamed

import android.view.View
import com.cybevel.core.exposed.models.Country
import com.zalvirex.showroom.adapters.CountryAdapter

/**
 * A country row's tap: hands the row's country to the adapter's listener.
 */
class FacetClickListener(
    private val adapter: CountryAdapter,
    private val country: Country
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.countryClickListener.invoke(country)
    }
}
