/*
 * One listener class serves three actions on a cart row, chosen by mode. Mode 0 undoes a pending
 * removal: it cancels the delayed runnable on the adapter's handler, drops the item from
 * removedProducts and redraws its row. Mode 1 logs and opens the product's high-resolution media
 * slideshow at the first image. Any other mode clears the pending state and asks the activity to
 * remove the product. Modes 1 and default do nothing while the adapter has no cartView.
 */
package unnamed;

import android.view.View;

import com.zalvirex.showroom.activity.CartActivity;
import com.zalvirex.showroom.adapters.CartProductAdapter;
import com.zalvirex.showroom.extensions.ContextExtKtKt;
import com.cybevel.core.api.models.CartProduct;

public final class CartProductClickListener implements View.OnClickListener {
    public final int mode;
    public final CartProductAdapter adapter;
    public final CartProductViewModel item;

    public CartProductClickListener(CartProductAdapter adapter, CartProductViewModel item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // A product with a null id is keyed and logged as 0.
        long fallbackId = 0L;
        switch (mode) {
            case 0: {
                // cancels the pending removal of the item
                Runnable runnable = adapter.pendingRunnables.get(String.valueOf(
                        item.getProduct().getId() != null ? item.getProduct().getId().longValue() : fallbackId));
                adapter.pendingRunnables.remove(String.valueOf(item.getId()));
                if (runnable != null) {
                    // Removing the callback stops the delayed removal from running after the undo.
                    adapter.handler.removeCallbacks(runnable);
                }
                adapter.removedProducts.remove(item);
                adapter.notifyItemChanged(adapter.products.indexOf(item));
                return;
            }
            case 1: {
                CartRefreshListener listener = adapter.cartView;
                if (listener != null) {
                    CartProduct product = item.getProduct();
                    // cartView is cast to CartActivity, so any other CartRefreshListener
                    // implementation would throw ClassCastException here.
                    CartActivity activity = (CartActivity) listener;
                    AppErrorsKt.getPulsar().log("CartActivity - onDetailProductImage "
                            + (product.getId() != null ? product.getId().longValue() : fallbackId));
                    ContextExtKtKt.openSlideshow(activity, product.getMediasHigh(), 0);
                }
                return;
            }
            default: {
                if (adapter.cartView != null) {
                    adapter.clearPendingRemoval(item);
                    CartRefreshListener listener = adapter.cartView;
                    CartProduct product = item.getProduct();
                    ((CartActivity) listener).onRemoveProduct(product);
                }
                return;
            }
        }
    }
}
