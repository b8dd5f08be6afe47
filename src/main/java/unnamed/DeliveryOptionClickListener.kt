package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.DeliveryAdapter

/**
 * One listener for the four areas of a delivery option card: 0 opens the details, 1 shows more
 * info, 2 and 3 select the option.
 */
class DeliveryOptionClickListener(
    private val adapter: DeliveryAdapter,
    private val option: DeliveryOptionViewModel,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(adapter.DeliveryBind(option)) {
            when (action) {
                0 -> onDetailClicked()
                1 -> onMoreInfoClicked()
                else -> onSelect()
            }
        }
    }
}
