package unnamed;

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

}
