package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cybevel.holo2.exposed.HoloView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalvirex.showroom.R;

/**
 * Binding of item_mp_delivery_default_choice: one marketplace delivery option. Its views are set
 * by the item's binder; the binding keeps the item and favourite flag it is given.
 */
public class MpDeliveryDefaultChoiceBinding extends DeliveryOptionDefaultBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.holoView, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.rootLayout, 6);
        sViewsWithIds.put(R.id.labelText, 7);
        sViewsWithIds.put(R.id.selectButton, 8);
    }

    public MpDeliveryDefaultChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MpDeliveryDefaultChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (AppCompatTextView) bindings[2],
                (HoloView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[7],
                (MaterialRadioButton) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setItem(@Nullable DeliveryOptionViewModel item) {
        this.item = item;
    }

    @Override
    public void setFavorite(@Nullable Boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
