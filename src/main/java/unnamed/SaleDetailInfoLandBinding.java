package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_sale_detail_info: a sale's detail header, layout-land folder; the same views as the default, which has no abstract base: the variant extends it, so a caller can take either as SaleDetailInfoBinding. */
public class SaleDetailInfoLandBinding extends SaleDetailInfoBinding {

    public SaleDetailInfoLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
