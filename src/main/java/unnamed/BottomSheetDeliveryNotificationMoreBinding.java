package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

/** Binding of bottom_sheet_delivery_notification_more: the notification's title and description. */
public class BottomSheetDeliveryNotificationMoreBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final AppCompatTextView firstTextView;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.secondTextView, 1);
        sViewsWithIds.put(R.id.firstTextView, 2);
    }

    public BottomSheetDeliveryNotificationMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BottomSheetDeliveryNotificationMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.secondTextView = (AppCompatTextView) bindings[1];
        this.firstTextView = (AppCompatTextView) bindings[2];
        ((View) bindings[0]).setTag(null);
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
