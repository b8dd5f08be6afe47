package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ConsentsHeaderItemBind
import com.cybevel.core.exposed.models.Message

/** The consents list's header: its message, with buttons to refuse or accept every consent. */
class ConsentsHeaderItem(
    header: Message,
    private val onDeclineAll: () -> Unit,
    private val onAcceptAll: () -> Unit
) : ViewBindingItem<ConsentsHeaderBinding>(-1L) {

    val message = MessageContent(header)

    fun declineAllOnClick() = onDeclineAll()

    fun acceptAllOnClick() = onAcceptAll()

    override fun getLayout(): Int = R.layout.item_consents_header

    override fun createBinding(v: View): ConsentsHeaderBinding = DataBindingUtil.bind(v)!!

    override fun bind(viewBinding: ConsentsHeaderBinding, position: Int) = ConsentsHeaderItemBind(this)(viewBinding)
}
