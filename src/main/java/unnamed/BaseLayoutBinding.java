/*
 * Abstract binding base that keeps final references to one layout's views, set once in the
 * constructor and exposed as public fields. It passes the binding component, root and observed
 * field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final CheckableLottieAnimationView animation;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final IndefinitePagerIndicator pager;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView summary;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView footer;

    /**
     * The arguments follow this parameter order, not the field order, and two shift on the way in:
     * the title2 argument is stored as subtitle, and the subtitle argument is stored as summary.
     * Callers must pass views in exactly this order, because the casts in a subclass's bindings
     * array decide which view lands in which field.
     */
    public BaseLayoutBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            final AppCompatTextView title,
            final MaterialCardView card,
            final CheckableLottieAnimationView animation,
            final Guideline section_1_0,
            final RecyclerView recycler,
            final IndefinitePagerIndicator pager,
            final AppCompatTextView title2,
            final AppCompatTextView subtitle,
            final RecyclerView list,
            final ImageView image,
            final MaterialButton button,
            final AppCompatTextView label,
            final AppCompatTextView footer) {

        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.card = card;
        this.animation = animation;
        this.recycler = recycler;
        this.pager = pager;
        this.subtitle = title2;
        this.summary = subtitle;
        this.list = list;
        this.button = button;
        this.label = label;
        this.footer = footer;
    }

    public static final int DEFAULT_INDEX = 0;

}
