package unnamed

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.zalvirex.showroom.DataBinderMapperImpl
import com.cybevel.core.exposed.models.GeoAddress
import com.cybevel.core.exposed.models.Sponsors
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The mapper's layouts through DataBindingUtil, a variant, a data binding and a view binding, each over its layout. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** An activity's inflater, as the screens inflate (a FragmentContainerView needs its FragmentManager). */
    private val inflater = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().let {
        it.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        it.layoutInflater
    }

    private fun inflate(layoutId: Int): ViewDataBinding? =
        DataBindingUtil.inflate(inflater, layoutId, FrameLayout(inflater.context), false)

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingAndBinds() {
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // fragment_orders serves OrdersFragment's view binding; the mapper's OrdersActivityBinding is an older
        // shape of that screen (README, Bindings).
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.filter { it != R.layout.fragment_orders }.mapNotNull { id ->
            val name = inflater.context.resources.getResourceEntryName(id)
            runCatching { inflate(id)!!.executePendingBindings() }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals(188, lookup.size())
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun aWideScreenVariantGetsItsOwnBindingWithItsIncludes() {
        val binding = inflate(R.layout.fragment_delivery) as DeliveryBinding
        binding.executePendingBindings()
        assertTrue(binding.binding is DeliveryAddressesContainerBinding)
        assertEquals(R.id.cartTimeLine, binding.timeline!!.id)
    }

    @Test
    @Config(qualifiers = "it-sw600dp-land")
    fun landscapeTabletAndItalianVariantsBindOnTheDefaultsBases() {
        val variants = listOf(
            R.layout.fragment_sale_detail to FragmentSaleDetailLandBinding::class.java,
            R.layout.fragment_sponsorship to SponsorshipLandBinding::class.java,
            R.layout.item_sale_detail_info to SaleDetailInfoLandBinding::class.java,
            R.layout.item_oney to ItemOneyTabletBinding::class.java,
            R.layout.item_delivery_merchant to ItemDeliveryMerchantTabletBinding::class.java,
            R.layout.content_authentication_registration_cgv to ContentRegistrationCgvItBinding::class.java)
        val bindings = variants.map { (id, type) -> inflate(id)!!.also { assertSame(type, it.javaClass) } }
        val sponsorship = bindings[1] as FragmentSponsorshipBinding
        sponsorship.setViewModel(SponsorsState(Sponsors(null, null, null, null, null, null, null, "ABC123", null, null, null, null, null, null, 2)))
        sponsorship.setLoading(true)
        val cgv = bindings[5] as CgvCheckboxesBinding
        cgv.setViewModel(AuthenticationAndroidViewModel(RuntimeEnvironment.getApplication()).apply { loginEnabled.value = true })
        bindings.forEach { it.executePendingBindings() }
        assertEquals("ABC123", sponsorship.bodyText.text.toString())
        assertEquals("2", sponsorship.detailText.text.toString())
        assertEquals(android.view.View.GONE, sponsorship.scrollView.visibility)
        assertTrue(cgv.cgvCheckBox!!.isChecked)
        assertEquals(R.id.recycler_view, (bindings[0] as SaleDetailBinding).categoriesRecycler.id)
    }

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
