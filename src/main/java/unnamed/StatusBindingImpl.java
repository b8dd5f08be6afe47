package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding of item_delivery_tab: the mode's label as title, its minimum price as subtitle. */
public class StatusBindingImpl extends StatusBinding {
  private long dirtyFlags = -1L;

  public StatusBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, null));
  }

  private StatusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    iconView.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFlag(@Nullable Boolean flag) {
    mFlag = flag;
    synchronized (this) { dirtyFlags |= 1L; }
    requestRebind();
  }

  @Override
  public void setInfo(@Nullable DeliveryHelpMode info) {
    mInfo = info;
    synchronized (this) { dirtyFlags |= 2L; }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) { dirtyFlags = 0L; }
    DeliveryHelpMode info = mInfo;
    TextViewBindingAdapter.setText(titleView, info != null ? info.getLabel() : null);
    TextViewBindingAdapter.setText(subtitleView, info != null ? info.getMinPrice() : null);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) { dirtyFlags = 4L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return dirtyFlags != 0L; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
