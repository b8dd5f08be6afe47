/*
 * Lists CartVP entries as one tappable text row each, using the row_voucher_list layout. Binding
 * writes the entry's name into the row and attaches an ActionClickListener2 built from this
 * adapter and that entry. The selection listener and the bottom-sheet fragment given to the
 * constructor are kept in public fields of the adapter that the listener receives.
 */
package com.zalvirex.showroom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvirex.showroom.R;
import com.cybevel.core.api.models.CartVP;

import java.util.List;

import unnamed.ActionClickListener2;
import unnamed.AdvantageCallbacks;
import unnamed.ContentBottomSheetDialogFragment;

public class CartVPChooserAdapter extends RecyclerView.Adapter {

    public List<CartVP> vouchers;
    public AdvantageCallbacks selectionListener;
    public ContentBottomSheetDialogFragment callback;

    public CartVPChooserAdapter(List<CartVP> vouchers, AdvantageCallbacks selectionListener, ContentBottomSheetDialogFragment callback) {
        this.vouchers = vouchers;
        this.callback = callback;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return vouchers != null ? vouchers.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartVPChooserAdapter.ViewHolder viewHolder = (CartVPChooserAdapter.ViewHolder) holder;
        final CartVP cartVP = vouchers.get(position);
        // Text and click listener are set only for a non-null entry with a non-null name.
        if (cartVP != null && cartVP.getName() != null) {
            viewHolder.textView.setText(cartVP.getName());
            viewHolder.textView.setOnClickListener(new ActionClickListener2(this, cartVP));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no context of its own.
        return new CartVPChooserAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_voucher_list, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview)
        public TextView textView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
