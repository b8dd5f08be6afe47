package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvirex.showroom.R;

/**
 * Binding of content_products: the no-result message and the best sales shown instead.
 */
public class ContentProductsBinding extends ViewDataBinding {

  @NonNull public final TextView oups;
  @NonNull public final LinearLayout layoutNoResultsFor;
  @NonNull public final TextView searchQueryText;
  @NonNull public final Button newSearchButton;
  @NonNull public final LinearLayout groupBestSales;
  @NonNull public final RecyclerView recyclerView;

  public ContentProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    oups = root.findViewById(R.id.oups);
    layoutNoResultsFor = root.findViewById(R.id.layoutNoResultsFor);
    searchQueryText = root.findViewById(R.id.searchQueryText);
    newSearchButton = root.findViewById(R.id.newSearchButton);
    groupBestSales = root.findViewById(R.id.groupBestSales);
    recyclerView = root.findViewById(R.id.recyclerView);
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

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
