package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Base of the item_consents_header binding: accept and refuse buttons and the header message. */
public abstract class ConsentsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton mconsentText;
    @NonNull
    public final MaterialButton mmessageText;
    @NonNull
    public final AppCompatTextView mtitleText;
    @Nullable
    public MessageContent mItem;

    protected ConsentsHeaderBinding(Object component, View root, int localFieldCount,
            MaterialButton mconsentText, MaterialButton mmessageText, AppCompatTextView mtitleText) {
        super(component, root, localFieldCount);
        this.mconsentText = mconsentText;
        this.mmessageText = mmessageText;
        this.mtitleText = mtitleText;
    }

    public abstract void setItem(@Nullable MessageContent item);
}
