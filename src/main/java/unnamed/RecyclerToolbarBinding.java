/*
 * Abstract binding that exposes a RecyclerView and a Toolbar for the fragment_terms layout. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with that
 * layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding
{
    public static final int NO_ID;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    static
    {
        NO_ID = 0;
    }

    public RecyclerToolbarBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<RecyclerToolbarBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<RecyclerToolbarBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static RecyclerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the base type, and it throws ClassCastException if
    // the view's binding is another subclass.
    return (RecyclerToolbarBinding)bind(component, view, R.layout.fragment_terms);
  }
}
