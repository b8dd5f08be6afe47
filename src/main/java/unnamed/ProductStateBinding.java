/*
 * Copies texts from a ConsentModel into buttons and text views, and shows or hides views by
 * whether each value is non-null. setViewModel and invalidateAll set bits in dirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and, when either
 * low bit is set, pushes every value to the views. Views are found once, at construction, through
 * mapBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

public class ProductStateBinding extends BaseBinding {

    /**
     * Pending-change bits guarded by synchronized(this): value 1 means the view model was
     * replaced, and value 2 means a full refresh was requested.
     */
    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdsByTag = new SparseIntArray();

    static {
        viewIdsByTag.put(R.id.contentLayout, 8);
        viewIdsByTag.put(R.id.contentText, 9);
        viewIdsByTag.put(R.id.contentButtons, 10);
        viewIdsByTag.put(R.id.errorLayout, 11);
        viewIdsByTag.put(R.id.errorText, 12);
        viewIdsByTag.put(R.id.retryButton, 13);
        viewIdsByTag.put(R.id.progressBar, 14);
    }

    public ProductStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, placing the ids above at their fixed slots; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdsByTag));
    }

    private ProductStateBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[8],
                (NestedScrollView) bindings[9], (UnderlinedTextView) bindings[7],
                (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[11],
                (AppCompatTextView) bindings[12], (HoloView) bindings[1],
                (UnderlinedTextView) bindings[4], (CircularProgressIndicator) bindings[14],
                (MaterialButton) bindings[13], (AppCompatTextView) bindings[2] );
        // Starting at -1 marks everything dirty, but invalidateAll below overwrites it with 2
        // before the constructor returns.
        dirtyFlags = -1L;
        this.acceptAllButton.setTag(null);
        this.configButton.setTag(null);
        this.description.setTag(null);
        this.closeButton.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConsentModel viewModel) {
        // The model is stored before the dirty bit is set, so the rebind it requests reads the new
        // model; notifying id 35 matches the id that setVariable accepts.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long ds;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so changes that arrive while binding
            // runs set new bits and request another pass instead of being lost.
            ds = dirtyFlags;
            dirtyFlags = 0L;
        }
        CharSequence bodyHtml = null;
        String title = null;
        String configText = null;
        String body = null;
        String description = null;
        String privacyPolicyText = null;
        String buttonText = null;
        String holo = null;
        ConsentModel viewModel = this.viewModel;
        boolean hasPrivacyPolicyText = false;
        boolean hasHolo = false;
        boolean hasTitle = false;
        boolean hasBody = false;
        boolean hasDescription = false;

        if ((ds & 3) != 0) {
            // With a null model every value stays null, so all texts are cleared and every toggled
            // view is hidden.
            if (viewModel != null) {
                privacyPolicyText = viewModel.getPrivacyPolicyText();
                configText = viewModel.getConfigText();
                buttonText = viewModel.getButtonText();
                holo = viewModel.getImage();
                // getButtonClose feeds both the HTML-converted text and the raw body; conversion
                // is skipped for null, which leaves bodyHtml null.
                String desc = viewModel.getButtonClose();
                if (desc != null) {
                    bodyHtml = ShowroomUtilsKt.fromHtml2(desc);
                }
                title = viewModel.getTitle();
                body = viewModel.getButtonClose();
                description = viewModel.getDescription();
            }
            hasPrivacyPolicyText = privacyPolicyText != null;
            hasHolo = holo != null;
            hasTitle = title != null;
            hasBody = body != null;
            hasDescription = description != null;
        }

        // Both branches use mask 3, so either a new model or a full invalidation rewrites all
        // views.
        if ((ds & 3) != 0) {
            TextViewBindingAdapter.setText(this.acceptAllButton, buttonText);
            TextViewBindingAdapter.setText(this.configButton, configText);
            ViewBindings2.setVisible(this.description, hasDescription);
            TextViewBindingAdapter.setText(this.description, description);
            // closeButton shows the converted body text. Its visibility depends on the raw body
            // being non-null.
            TextViewBindingAdapter.setText(this.closeButton, bodyHtml);
            ViewBindings2.setVisible(this.closeButton, hasBody);
            ViewBindings2.setVisible(this.image, hasHolo);
            ViewBindings2.setVisible(this.actionButton, hasPrivacyPolicyText);
            TextViewBindingAdapter.setText(this.actionButton, privacyPolicyText);
            TextViewBindingAdapter.setText(this.title, title);
            ViewBindings2.setVisible(this.title, hasTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial refresh bit, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped, but bit 2 alone triggers the
            // same full update.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is recognised; any other id returns false and changes nothing.
        if (35 == variableId) {
            setViewModel((ConsentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }
}
