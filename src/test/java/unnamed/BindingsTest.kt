package unnamed

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.cybevel.core.exposed.models.GeoAddress
import com.zalvirex.showroom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A data binding and a view binding, each over its layout. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    @Test
    fun addressBindingWritesStreetAndCityLine() {
        val binding = AddressTextBindingImpl(null, inflater.inflate(R.layout.row_address_geo, null))
        binding.setGeoAddress(GeoAddress("3 rue de la Paix", "Paris", "75002"))
        binding.executePendingBindings()
        assertEquals("3 rue de la Paix", binding.secondaryLine.text.toString())
        assertEquals("75002 Paris", binding.primaryLine.text.toString())
    }

    @Test
    fun ratingViewBindingInflatesItsLayout() {
        val binding = FragmentRatingBinding.inflate(inflater)
        assertSame(binding.root, binding.coordinatorLayout)
        assertEquals(R.id.ratingDetailRecyclerView, binding.ratingDetailRecyclerView.id)
    }
}
