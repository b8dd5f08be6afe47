package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor receives the layout's views in a fixed order and keeps only the RecyclerView.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always 0.
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding(Object obj, View view, int i, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
