package unnamed;

import com.zalvirex.showroom.adapters.CartProductAdapter;
import com.zalvirex.showroom.adapters.RemoveAnimationListener;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;

/**
 * The favourite heart of a classic cart row. Checked by a tap on the heart or on its label, it plays
 * the animation, at whose end RemoveAnimationListener moves the product from the cart to the
 * favourites; any other change only shows the state (full or empty heart).
 */
public final class FavoriteCheckedListener implements CheckableLottieAnimationView.OnCheckedChangeListener {
    public final CartProductAdapter adapter;
    public final CartProductAdapter.ViewHolder viewHolder;
    public final CartProductViewModel product;

    public FavoriteCheckedListener(CartProductAdapter adapter, CartProductAdapter.ViewHolder viewHolder, CartProductViewModel product) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.product = product;
    }

    @Override
    public void onCheckedChanged(boolean checked, boolean clicked) {
        if (checked && (clicked || viewHolder.favoriteClicked)) {
            viewHolder.favoriteClicked = false;
            viewHolder.favorite.addAnimatorListener(new RemoveAnimationListener(adapter, product, viewHolder));
            viewHolder.favorite.playAnimation();
        } else {
            viewHolder.favorite.setProgress(checked ? 1f : 0f);
        }
    }
}
