package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cybevel.omega.exposed.NestedScrollableHost;
import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class MerchantSectionItemBinding extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final UnderlinedTextView underlinedText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * Only recyclerView, underlinedText and subtitleText become fields; view2, the scrollable host
     * and the progress indicator are accepted but dropped.
     */
    public MerchantSectionItemBinding(final Object o, final View view, final int n, final View view2, final NestedScrollableHost nestedScrollableHost, final RecyclerView recyclerView, final UnderlinedTextView underlinedText, final CircularProgressIndicator circularProgressIndicator, final AppCompatTextView subtitleText) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.underlinedText = underlinedText;
        this.subtitleText = subtitleText;
    }
}
