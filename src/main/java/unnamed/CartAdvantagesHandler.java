/*
 * Serves as a Kotlin one-argument callback whose behaviour depends on which constructor built it.
 * Built from the activity, it takes an advantage view model and dismisses any conditions bottom
 * sheet the activity still holds. If the advantage has a voucher description, it then shows a new
 * sheet carrying that title and text. Built from a cart product view model, it acts as a predicate
 * that tests whether a product's ID matches the cart item's ID.
 */
package unnamed;

import android.os.Bundle;

import com.zalvirex.showroom.activity.CartAdvantagesActivity;
import com.zalvirex.showroom.extensions.DialogExtKtKt;
import com.zalvirex.showroom.viewmodels.ProductViewModel;
import com.cybevel.core.exposed.models.VoucherDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartAdvantagesHandler implements Function1 {

    /**
     * 0 means target is the activity and invoke expects an AdvantageViewModel. 1 means target is a
     * CartProductViewModel and invoke expects a ProductViewModel.
     */
    public final int kind;
    public final Object target;

    public CartAdvantagesHandler(CartAdvantagesActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public CartAdvantagesHandler(CartProductViewModel vm) {
        this.kind = 1;
        this.target = vm;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                CartAdvantagesActivity activity = (CartAdvantagesActivity) target;
                AdvantageViewModel viewModel = (AdvantageViewModel) p1;
                // The previous sheet is dismissed first so a new one never stacks on it. If the
                // new advantage has no description, pendingRequest still points at the dismissed
                // sheet.
                AdvantagesListener fragment = activity.pendingRequest;
                if (fragment != null) {
                    DialogExtKtKt.dismissFragmentSafely(fragment, activity.getSupportFragmentManager());
                }

                VoucherDescription description = viewModel.getDescription();
                if (description != null) {
                    activity.pendingRequest = new AdvantagesListener();

                    Bundle args = new Bundle();
                    args.putString("com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_TITLE", description.getTitle());
                    args.putString("com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_DESC", description.getDescription());
                    activity.pendingRequest.setArguments(args);

                    DialogExtKtKt.showFragmentSafely(
                        activity.pendingRequest,
                        activity.getSupportFragmentManager(),
                        "AdvantageConditionsBottomSheet");
                }
                return Unit.INSTANCE;
            }
            default: {
                CartProductViewModel vm = (CartProductViewModel) target;
                ProductViewModel product = (ProductViewModel) p1;
                // The cart ID goes through String.valueOf before the comparison, so a cart ID of
                // 42 matches a product ID string "42". This branch returns a Boolean rather than
                // Unit.
                return String.valueOf(vm.getId()).equals(product.getId());
            }
        }
    }
}
