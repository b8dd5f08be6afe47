package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;
import com.zalvirex.showroom.adapters.UniverseAdapter;

/**
 * Binding of subitem_universe: one sub-entry label of the categories menu. Its variable
 * `universe` gives the label and opens the entry's page on a click.
 */
public class SubitemUniverseBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray ID_MAP;

    @NonNull
    public final AppCompatTextView textView;

    public long dirtyFlags;

    @Nullable
    protected UniverseAdapter.UniverseSubitemBind mUniverse;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.textView, 1);
    }

    public SubitemUniverseBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, (ViewDataBinding.IncludedLayouts) null, ID_MAP));
    }

    private SubitemUniverseBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.textView = (AppCompatTextView) bindings[1];
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setUniverse(@Nullable UniverseAdapter.UniverseSubitemBind universe) {
        this.mUniverse = universe;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        UniverseAdapter.UniverseSubitemBind universe = mUniverse;
        if (universe != null) {
            this.textView.setText(universe.getUniverse().getLabel());
            this.textView.setOnClickListener(v -> universe.openPage());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
