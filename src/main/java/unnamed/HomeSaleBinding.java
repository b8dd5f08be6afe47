package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

/** The home_sale card's binding, as the mapper builds it. */
public class HomeSaleBinding extends ProductCardBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollContainer, 1);
    sViewsWithIds.put(R.id.group, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.contentPanel, 4);
    sViewsWithIds.put(R.id.holoPrimary, 5);
    sViewsWithIds.put(R.id.holoSecondary, 6);
    sViewsWithIds.put(R.id.holoTertiary, 7);
    sViewsWithIds.put(R.id.actionBlock, 8);
    sViewsWithIds.put(R.id.actionButton, 9);
    sViewsWithIds.put(R.id.cardView, 10);
    sViewsWithIds.put(R.id.saleBandeau, 11);
    sViewsWithIds.put(R.id.noLogoTitle, 12);
    sViewsWithIds.put(R.id.picto1, 13);
    sViewsWithIds.put(R.id.picto2, 14);
    sViewsWithIds.put(R.id.comingSaleGroup, 15);
  }
  private long mDirtyFlags = -1;

  public HomeSaleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 16, null, sViewsWithIds));
  }

  private HomeSaleBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (MaterialCardView) bindings[0], (View) bindings[1], (Group) bindings[2],
        (AppCompatTextView) bindings[3], ContentPanelBinding.bind((View) bindings[4]), (HoloView) bindings[5],
        (HoloView) bindings[6], (HoloView) bindings[7], ActionBlockBinding.bind((View) bindings[8]),
        (MaterialButton) bindings[9], (MaterialCardView) bindings[10],
        HomeSaleBandeauBinding.bind((View) bindings[11]), HomeSaleNoLogoTitleBinding.bind((View) bindings[12]),
        (HoloView) bindings[13], (HoloView) bindings[14], (Group) bindings[15]);
    cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
