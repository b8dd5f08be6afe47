package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(Object component, View root, int count,
                       RecyclerView recyclerView) {
        super(component, root, count);
        this.recyclerView = recyclerView;
    }

    public static final int DEFAULT_FLAGS = 0;
}
