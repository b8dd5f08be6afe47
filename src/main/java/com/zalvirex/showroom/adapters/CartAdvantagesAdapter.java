/*
 * Shows a list of cart advantages as rows of one text line each. The constructor keeps the context
 * and the list, onCreateViewHolder inflates one item_cart_product_advantage row per holder, and
 * onBindViewHolder copies the description of the advantage at the given position into that
 * holder's text view.
 */
package com.zalvirex.showroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvirex.showroom.R;

import java.util.List;

import unnamed.CartAdvantageModel;

public class CartAdvantagesAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CartAdvantageModel> advantages;

    public CartAdvantagesAdapter(Context context, List<CartAdvantageModel> advantages) {
        this.context = context;
        this.advantages = advantages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartAdvantagesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_product_advantage, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and advantages.get is never reached.
        return advantages != null ? advantages.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartAdvantagesAdapter.ViewHolder viewHolder = (CartAdvantagesAdapter.ViewHolder) holder;
        CartAdvantageModel advantageModel = advantages.get(position);
        viewHolder.mDescription.setText(advantageModel.getDescription());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cart_product_voucher_description)
        public TextView mDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mDescription from itemView using the id in its @BindView annotation; a layout
            // without that id makes this throw while the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
