package unnamed;

import android.view.View;

import com.zalvirex.showroom.activity.CartActivity;
import com.zalvirex.showroom.adapters.CartProductAdapter;

/**
 * Clicks on a classic cart row: action 1 (minus) takes one unit off the product, action 2 (plus)
 * adds one, and action 0 (the row itself) toggles the row's selection.
 */
public final class ProductActionListener implements View.OnClickListener {
    public final CartProductAdapter adapter;
    public final CartProductViewModel item;
    public final CartProductAdapter.ViewHolder viewHolder;
    public final int action;

    public ProductActionListener(CartProductAdapter adapter, CartProductViewModel item, CartProductAdapter.ViewHolder viewHolder, int action) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            viewHolder.selected = !viewHolder.selected;
        } else if (adapter.cartView != null) {
            ((CartActivity) adapter.cartView).modifyProduct(item.getProduct(), action == 1 ? -1 : 1,
                    adapter.cartData.getName(), adapter.cartData.getId(), viewHolder.getBindingAdapterPosition());
        }
    }
}
