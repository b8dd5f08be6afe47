package unnamed

import androidx.recyclerview.widget.DividerItemDecoration
import com.zalvirex.showroom.adapters.CartAdapter

/** A line between the products of a classic cart's sale. */
class ProductItemDecoration(adapter: CartAdapter) : DividerItemDecoration(adapter.activity, VERTICAL)
