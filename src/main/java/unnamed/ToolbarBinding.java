package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final AppCompatTextView actionText;
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * The AppBarLayout argument is not stored; only the title, toolbar, subtitle and action views
     * become fields.
     */
    public ToolbarBinding(final Object o, final View view, final int n, final AppBarLayout appBarLayout, final AppCompatTextView titleText, final Toolbar toolbar, final TextView subtitleText, final AppCompatTextView actionText) {
        super(o, view, n);
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
