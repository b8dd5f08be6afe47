package unnamed;

import com.cybevel.core.local.models.WidgetOrder;
import com.cybevel.core.local.models.WidgetOrders;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Converts a container of orders into one view model per order, kept in iteration order. The
 * result is an empty list when the container or its orders are null.
 */
public final class OrdersResult {

    public List<WidgetOrderViewModel> items;

    public OrdersResult(WidgetOrders localContainer) {

        List<WidgetOrderViewModel> newItems = null;
        if (localContainer != null) {
            Iterable<WidgetOrder> orders = localContainer.getOrders();
            if (orders != null) {
                // Presizes to the collection's size, or to 10 when orders is not a Collection.
                newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (WidgetOrder order : orders) {
                    newItems.add(new WidgetOrderViewModel(order));
                }
            }
        }
        this.items = newItems != null ? newItems : CollectionsKt.emptyList();
    }
}
