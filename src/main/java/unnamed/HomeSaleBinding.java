package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.cybevel.holo2.exposed.HoloView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;

/**
 * Binding of home_sale: a sale card of the home screen. The layout holds no content panel or
 * action block include, so those two stay null.
 */
public class HomeSaleBinding extends ProductCardBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.holoPrimary, 3);
        sViewsWithIds.put(R.id.holoSecondary, 4);
        sViewsWithIds.put(R.id.holoTertiary, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
    }

    public HomeSaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomeSaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], null, (Group) bindings[1],
                (AppCompatTextView) bindings[2], null, (HoloView) bindings[3], (HoloView) bindings[4],
                (HoloView) bindings[5], null, (MaterialButton) bindings[6]);
        cardRoot.setTag(null);
        setRootTag(root);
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
