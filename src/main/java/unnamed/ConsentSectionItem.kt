package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ConsentSectionBindLambda
import com.cybevel.core.exposed.models.ConsentSection

/** One section of consents; a switch change is reported as (consent type, given). */
class ConsentSectionItem(
    section: ConsentSection,
    val addRealFakeConsent: Boolean,
    val onConsentChanged: (String, Boolean) -> Unit
) : ViewBindingItem<ConsentSectionBinding>() {

    val viewModel = ConsentSection2(section)

    override fun getLayout(): Int = R.layout.item_consent_section

    override fun createBinding(v: View): ConsentSectionBinding = DataBindingUtil.bind(v)!!

    override fun bind(viewBinding: ConsentSectionBinding, position: Int) =
        ConsentSectionBindLambda(this, viewBinding)(viewBinding)
}
