/*
 * A Groupie adapter over binding view holders that also carries a public selected flag.
 */
package unnamed;

import com.xwray.groupie.GroupAdapter;

public final class CategoryAdapter extends GroupAdapter<BindingViewHolder<?>> {
    public boolean selected;
}
