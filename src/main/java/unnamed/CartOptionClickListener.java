/*
 * Handles clicks on a cart option row in one of two modes, fixed by the type given at
 * construction. Type 0 sends a one-item cart update built from the check box state and shows the
 * activity's progress bar while it runs. On success it stores the returned cart in AppStateHolder
 * and refreshes the activity. Every other type sends an analytics event and, when the option has
 * conditions, resolves them through Vortex. Both modes do nothing unless the view holder's
 * listener is set, and both cast that listener to CartActivity.
 */
package unnamed;

import android.view.View;

import com.zalvirex.showroom.activity.BaseActivity;
import com.zalvirex.showroom.activity.CartActivity;
import com.zalvirex.showroom.adapters.CartAdapter;
import com.zalvirex.showroom.tracking.SDKTracker;
import com.cybevel.core.api.models.CartOption;
import com.cybevel.core.api.repositories.CartRepository;
import com.cybevel.vortex.exposed.Vortex;

import java.util.ArrayList;
import java.util.HashMap;

import org.jdeferred.Promise;

public final class CartOptionClickListener implements View.OnClickListener {

    private final static String TRANSACTION_CATEGORY_DIGITURE_RECO = "Recommandation|Panier 1";
    private final static String TRANSACTION_CATEGORY_MIX = "Recommandation|Panier 1 Mix";
    private final static String TRANSACTION_ACTION_ADD_TO_CART = "Ajout Panier";
    private final static String TRANSACTION_ACTION_INFINITY = "Infinity";
    private final static String TRANSACTION_LABEL_INFINITY = "Infinity|";

    public final CartOption option;
    public final CartAdapter.OptionViewHolder optionVH;
    public final int type;

    /**
     * TYPE 0 : adds or removes the option in the cart, depending on the check box
     * other types : tracks the click and opens the option's conditions
     */
    public CartOptionClickListener(CartAdapter.OptionViewHolder viewHolder, CartOption option, int type) {
        this.option = option;
        this.optionVH = viewHolder;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                CartRefreshListener listener = optionVH.getListener();
                if (listener != null) {
                    // The check box state at click time sets the direction: checked sends quantity
                    // 1, unchecked sends -1.
                    int quantity = optionVH.checkBox.isChecked() ? 1 : -1;
                    // Throws ClassCastException if the listener is any CartRefreshListener other
                    // than a CartActivity.
                    CartActivity activity = (CartActivity) listener;
                    AppErrorsKt.getPulsar().log("CartActivity - onModifyOption " + option.getId());
                    HashMap map = new HashMap<>();
                    // A null option id is sent as 0L. Either way the value is boxed as a Long.
                    map.put("option_id", option.getId() != null ? option.getId().longValue() : 0L);
                    map.put("quantity", quantity);
                    map.put("type", 3);
                    // updateCart takes a list of change maps; here the list holds just this
                    // option's change.
                    ArrayList list = new ArrayList<>();
                    list.add(map);
                    // The progress bar is shown before the request. The first always callback
                    // hides it whether the update succeeds or fails.
                    activity.mProgressBar.show();
                    // Only adds are tracked; a removal (quantity -1) sends no analytics event.
                    if (quantity > 0) {
                        // Uses the plain recommendation category when there is no session or the
                        // session is disabled, and the Mix category otherwise.
                        String transactionCategory = (AppStateHolder.getSession() == null || !AppStateHolder.getSession().enabled) ? TRANSACTION_CATEGORY_DIGITURE_RECO : TRANSACTION_CATEGORY_MIX;
                        // The label is "Infinity|" followed by the option's tracking value. For
                        // example, tracking "abc" gives "Infinity|abc".
                        SDKTracker.analyticsEventTracker(transactionCategory, TRANSACTION_ACTION_ADD_TO_CART, TRANSACTION_LABEL_INFINITY + option.getTracking());
                    }
                    // done receives the new cart on success, and fail passes errors to a
                    // FailCallback bound to the activity. Both always callbacks run after either
                    // outcome.
                    CartRequestFactory.updateCart(activity, list, CartRepository.CartOrigin.CART.getValue())
                            .done(cart -> {
                                // The global cart is replaced before the activity refresh is
                                // triggered.
                                AppStateHolder.setCart((CartState) cart);
                                activity.refreshCart();
                            })
                            .fail(new FailCallback(activity))
                            .always((state, cart, error) -> activity.mProgressBar.hide())
                            .always(BaseActivity.createGenericAlwaysCallback(activity));
                }
            } break;
            // Every non-zero type reaches this branch.
            default: {
                CartRefreshListener listener = optionVH.getListener();
                if (listener != null) {
                    CartActivity activity = (CartActivity) listener;
                    AppErrorsKt.getPulsar().log("CartActivity - onTextClick");
                    // Uses the same category rule as the add case, but the action is Infinity
                    // rather than add-to-cart.
                    String transactionCategory = (AppStateHolder.getSession() == null || !AppStateHolder.getSession().enabled) ? TRANSACTION_CATEGORY_DIGITURE_RECO : TRANSACTION_CATEGORY_MIX;
                    SDKTracker.analyticsEventTracker(transactionCategory, TRANSACTION_ACTION_INFINITY, TRANSACTION_LABEL_INFINITY + option.getTracking());

                    // An option without conditions only sends the tracking event.
                    if (option.getConditions() != null) {
                        // Vortex resolves the conditions against the activity. A success goes to
                        // VxTransactionHandler.INSTANCE and a failure to a FailCallback.
                        Promise promise = Vortex.get(option.getConditions()).from(activity);
                        BottomSheetDialogHolder instance2 = BottomSheetDialogHolder.instance;
                        promise.done(VxTransactionHandler.INSTANCE).fail(new FailCallback(activity));
                    }
                }

            } break;
        }
    }
}
