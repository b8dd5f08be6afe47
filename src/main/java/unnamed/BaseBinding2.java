package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding exposing a button and a list. Subclasses supply the binding logic.
 */
public abstract class BaseBinding2
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final RecyclerView recyclerView;
  
  public BaseBinding2(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, MaterialButton paramMaterialButton)
  {
    // paramInt is the count of observed local fields, passed to ViewDataBinding unchanged.
    super(paramObject, paramView, paramInt);
    recyclerView = paramRecyclerView;
    button = paramMaterialButton;
  }
}
