package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvirex.showroom.R;

/** Binding of item_consent_item: one consent with its title, description and switch. */
public class ConsentItemBinding extends ListItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.valueView, 5);
        sViewsWithIds.put(R.id.switchView, 6);
    }

    public ConsentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConsentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[1], (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (SwitchMaterial) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /** Set by setItem until executeBindings has run: the library only rebinds while this says so. */
    private boolean pending;

    @Override
    public void setItem(@Nullable ConsentItemModel item) {
        this.item = item;
        pending = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof ConsentItemModel) {
            setItem((ConsentItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ConsentItemModel model = item;
        pending = false;
        if (model == null) {
            return;
        }
        titleView.setText(model.getTitle());
        subtitleView.setText(model.getDescription());
        subtitleView.setVisibility(model.getHasDescription() ? View.VISIBLE : View.GONE);
        valueView.setText(model.getLabel());
        valueView.setVisibility(model.getHasLabel() ? View.VISIBLE : View.GONE);
        switchView.setVisibility(model.getShowSwitch() ? View.VISIBLE : View.GONE);
        switchView.setChecked(model.getOptedIn());
    }
}
