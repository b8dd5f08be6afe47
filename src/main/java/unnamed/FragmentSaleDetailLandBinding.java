package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_sale_detail: the sale detail screen, layout-land folder; the same views and variables as the default, so the variant extends it (and its base SaleDetailBinding). */
public class FragmentSaleDetailLandBinding extends ProductDetailBinding2 {

    public FragmentSaleDetailLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
