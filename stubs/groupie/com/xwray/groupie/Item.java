// Stand-in for groupie's Item (com.xwray.groupie; the registry doesn't serve groupie): one row of
// a GroupAdapter, with its layout, view holder, binding and identity. Only the members the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends RecyclerView.ViewHolder> {
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);
    private final long id;
    private final Map<String, Object> extras = new HashMap<>();

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int getLayout();

    public int getViewType() {
        return getLayout();
    }

    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);

    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    public void unbind(VH viewHolder) {
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void onViewAttachedToWindow(VH viewHolder) {
    }

    public void onViewDetachedFromWindow(VH viewHolder) {
    }

    public boolean isSameAs(Item<?> other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    public boolean hasSameContentAs(Item<?> other) {
        return equals(other);
    }
}
