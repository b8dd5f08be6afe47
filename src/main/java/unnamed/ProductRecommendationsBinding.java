package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvirex.showroom.R;

/**
 * Binding of item_product_recommendations: the recommendations list with its minimize and
 * maximize icons. It declares no variables.
 */
public class ProductRecommendationsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray ID_MAP;

    @NonNull
    public final AppCompatImageView maximizeIcon;

    @NonNull
    public final AppCompatImageView minimizeIcon;

    @NonNull
    public final RecyclerView recoRecycler;

    @NonNull
    public final ConstraintLayout rootView;

    public long dirtyFlags;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.maximizeIcon, 1);
        ID_MAP.put(R.id.minimizeIcon, 2);
        ID_MAP.put(R.id.recoRecycler, 3);
    }

    public ProductRecommendationsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, (ViewDataBinding.IncludedLayouts) null, ID_MAP));
    }

    private ProductRecommendationsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.rootView = (ConstraintLayout) bindings[0];
        this.maximizeIcon = (AppCompatImageView) bindings[1];
        this.minimizeIcon = (AppCompatImageView) bindings[2];
        this.recoRecycler = (RecyclerView) bindings[3];
        this.dirtyFlags = -1L;
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
