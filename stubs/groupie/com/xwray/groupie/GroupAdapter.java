// Stand-in for groupie's GroupAdapter (com.xwray.groupie; the registry doesn't serve groupie): a
// RecyclerView adapter over a list of Items, each inflating its own layout; update() diffs the old
// and new lists by the items' identity and content. Only the members the app calls.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GroupAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item> items = new ArrayList<>();
    // the item each holder shows, for unbind when it is recycled
    private final Map<RecyclerView.ViewHolder, Item> bound = new WeakHashMap<>();

    public List<Item> getItems() {
        return items;
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public void add(@NonNull Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void update(@NonNull Collection<? extends Item> newItems) {
        final List<Item> oldItems = new ArrayList<>(items);
        final List<Item> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return updated.get(newPosition).isSameAs(oldItems.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return updated.get(newPosition).hasSameContentAs(oldItems.get(oldPosition));
            }
        });
        items.clear();
        items.addAll(updated);
        result.dispatchUpdatesTo(this);
    }

    public void update(@NonNull Collection<? extends Item> newItems, boolean detectMoves) {
        update(newItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = null;
        for (Item candidate : items) {
            if (candidate.getViewType() == viewType) {
                item = candidate;
                break;
            }
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // the payload overload below is the one RecyclerView calls
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = items.get(position);
        bound.put(holder, item);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull VH holder) {
        Item item = bound.get(holder);
        if (item != null) item.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        Item item = bound.get(holder);
        if (item != null) item.onViewDetachedFromWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = bound.remove(holder);
        if (item != null) item.unbind(holder);
    }
}
