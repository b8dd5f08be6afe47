package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;
import com.zalvirex.showroom.R;

/**
 * Binding of item_sale_detail_info: end date, brand picture, story button and favourite toggle.
 * It declares no variables.
 */
public class SaleDetailInfoBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray ID_MAP;

    @Nullable
    public final AppCompatTextView endDateText;

    @NonNull
    public final CheckableLottieAnimationView favoriteBtn;

    @Nullable
    public final HoloView picture;

    @NonNull
    public final AppCompatImageView storyButton;

    public long dirtyFlags;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.endDateText, 1);
        ID_MAP.put(R.id.favoriteBtn, 2);
        ID_MAP.put(R.id.picture, 3);
        ID_MAP.put(R.id.storyButton, 4);
    }

    public SaleDetailInfoBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts) null, ID_MAP));
    }

    private SaleDetailInfoBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.endDateText = (AppCompatTextView) bindings[1];
        this.favoriteBtn = (CheckableLottieAnimationView) bindings[2];
        this.picture = (HoloView) bindings[3];
        this.storyButton = (AppCompatImageView) bindings[4];
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static SaleDetailInfoBinding bind(@NonNull View view) {
        return new SaleDetailInfoBinding(null, view);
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
