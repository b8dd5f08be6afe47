/*
 * Displays the products of one sale cart and keeps the cart and analytics in step with what the
 * user does to them. Each bind draws either an undo banner, for products in removedProducts, or
 * the full product row with image, prices, size, quantity controls, advantages, favorite toggle
 * and delivery info, and it then reports the shown product to the pulsar analytics object. Clicks
 * are handled by listener objects built from this adapter, the row's product and often the holder.
 * removeItem shrinks the product list and passes the product's negated quantity to
 * CartActivity.modifyProduct, and trackRemoveProduct sends a remove action to Google Analytics.
 */
package com.zalvirex.showroom.adapters;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.activity.CartActivity;
import com.zalvirex.showroom.tracking.SDKTracker;
import com.cybevel.holo2.exposed.HoloKt;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;
import com.cybevel.omega.exposed.LottieAnimationViewExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppErrorsKt;
import unnamed.CartProductClickListener;
import unnamed.CartProductViewModel;
import unnamed.CartRefreshListener;
import unnamed.CartState;
import unnamed.CartVpModel;
import unnamed.ConfigProvider;
import unnamed.DeviceCapabilities;
import unnamed.EcommerceBuilders;
import unnamed.FavoriteCheckedListener;
import unnamed.ProductActionListener;
import unnamed.ClickHandler;
import unnamed.MPCartProductPulsarKt;

/**
 * Shows the products of one sale cart. products is the same list object as cartData.getProducts(), so
 * removing rows here also changes the cart data. Rows whose product is in removedProducts are
 * drawn as an undo banner instead of the product.
 */
public class CartProductAdapter extends RecyclerView.Adapter {

    public List<CartProductViewModel> products;
    /**
     * Products marked for removal whose rows still show the undo banner; membership is tested with
     * contains, so it relies on the view model's equals.
     */
    public List<CartProductViewModel> removedProducts;
    public FragmentActivity activity;
    /**
     * Supplies the landscape flag used for the image width and the getHasMultipleVps flag used for
     * the analytics screen name.
     */
    public CartState config;
    public CartVpModel cartData;
    /**
     * Cast to CartActivity in onBindViewHolder and removeItem, so any other CartRefreshListener
     * fails with ClassCastException as soon as a product row binds.
     */
    public CartRefreshListener cartView;
    public boolean hasPendingChange;

    public CartProductAdapter(@NonNull FragmentActivity activity, CartVpModel cartData,
                              CartState config, CartRefreshListener cartView) {
        this.activity = activity;
        this.products = cartData.getProducts();
        this.cartData = cartData;
        this.config = config;
        this.cartView = cartView;
        // Starts empty; the constructor leaves every product row in the normal state.
        this.removedProducts = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cart_sale_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onViewRecycled(viewHolder);
        // Clears the favorite animation before the holder is reused for another product; the null
        // check covers a holder whose fields have already been unbound.
        if (viewHolder.favorite != null) {
            LottieAnimationViewExtKt.clear(viewHolder.favorite);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Any non-empty payload is treated the same way, whatever its content: the full bind is
        // skipped and only the favorite widgets change.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            viewHolder.favorite.setCheckable(false);
            viewHolder.favoriteLabel.setOnClickListener(null);
            // Progress 1.0 is the animation's last frame, so the finished state shows without
            // playing; together with setCheckable(false) and the removed label listener, the row
            // can no longer toggle the favorite.
            viewHolder.favorite.setProgress(1.0f);
            viewHolder.favoriteLabel.setText(R.string.cart_already_in_favorites);
        }
    }


    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Forwards to the typed overload below, so the framework's bind and the empty-payload path
        // share one implementation.
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Each branch sets the visibility and listeners of the views it uses, because the same holder
     * is reused for products in the undo state and in the normal state.
     */
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final CartProductViewModel productData = products.get(position);

        if (removedProducts.contains(productData)) {
            // INVISIBLE, unlike GONE, keeps the product layout's space, so the row keeps its
            // height while the undo banner is shown.
            viewHolder.productLayout.setVisibility(View.INVISIBLE);
            viewHolder.undoButtonLayout.setVisibility(View.VISIBLE);
            viewHolder.vouchers.setVisibility(View.GONE);

            viewHolder.undoButton.setOnClickListener(new CartProductClickListener(this, productData, 0));

        } else {
            viewHolder.productLayout.setVisibility(View.VISIBLE);
            viewHolder.undoButtonLayout.setVisibility(View.GONE);
            // Drops an undo listener left over from an earlier bind in the undo state.
            viewHolder.undoButton.setOnClickListener(null);


            // 120 dp converted to pixels for this screen; at a density of 2.0 that gives 240 px.
            int pixelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, this.activity.getResources().getDisplayMetrics());


            ViewGroup.LayoutParams params = viewHolder.imageContainer.getLayoutParams();
            // A null landscape flag counts as portrait, so the image container wraps its content.
            if (config.getCart().isLandscape() != null && config.getCart().isLandscape()) {
                params.width = pixelWidth;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            viewHolder.imageContainer.setLayoutParams(params);

            viewHolder.productLayout.setOnClickListener(new ProductActionListener(this, productData, viewHolder, 0));

            // The first media entry supplies the image only when the list is non-null and
            // non-empty and its first element is non-null; a failed load falls back to
            // img_default, and in every other case img_default is loaded directly.
            if (productData.getProduct().getMedias() != null &&
                    !productData.getProduct().getMedias().isEmpty() &&
                    productData.getProduct().getMedias().get(0) != null) {
                HoloKt.with(viewHolder.image, activity)
                        .error(R.drawable.img_default)
                        .load(productData.getProduct().getMedias().get(0).getUrl());
                if (productData.isZoomable()) {
                    viewHolder.image.setOnClickListener(new CartProductClickListener(this, productData, 1));
                }
            } else {
                HoloKt.with(viewHolder.image, activity)
                        .load(R.drawable.img_default);
            }

            final Spanned html;
            // Html.fromHtml with a mode flag exists from API 24 on, and older devices use the
            // single-argument form; either way, markup and entities in the product name render as
            // styled text.
            if (DeviceCapabilities.isAtLeastNougat()) {
                html = Html.fromHtml(productData.getName(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                html = Html.fromHtml(productData.getName());
            }
            viewHolder.name.setText(html);


            // Si le produit actuel est gratuit
            final double price;
            if (productData.getProduct() != null) {
                // A null price counts as 0.0, so a product without a price shows the free label;
                // only a positive price shows the view model's own price text.
                price = productData.getProduct().getPrice() != null
                        ? productData.getProduct().getPrice() : 0.0;

                if (price <= 0) {
                    viewHolder.price.setText(viewHolder.itemView.getContext().getString(R.string.cart_product_free));
                } else {
                    viewHolder.price.setText(productData.getPrice());
                }
            } else {
                viewHolder.price.setText(productData.getPrice());
            }
            // Si le prix actuel est différent du prix sans promo
            //et si le prix sans promo n'est pas nul
            final boolean showPromoPrice =
                    (productData.getProduct().getWithoutDiscountPrice()
                            != null ? productData.getProduct().getWithoutDiscountPrice() : 0.0) > 0.0 &&
                            (productData.getProduct().getPrice() != null ? productData.getProduct().getPrice() : 0.0)
                                    != (productData.getProduct().getWithoutDiscountPrice() != null ? productData.getProduct().getWithoutDiscountPrice() : 0.0);


            viewHolder.priceWithoutDiscount.setVisibility(showPromoPrice ? View.VISIBLE : View.GONE);
            if (showPromoPrice) {
                viewHolder.priceWithoutDiscount.setText(ConfigProvider.formatNumber(
                        this.activity,
                        productData.getProduct().getWithoutDiscountPrice() != null
                                ? productData.getProduct().getWithoutDiscountPrice() : 0.0,
                        null
                ));
                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the text view's other paint flags.
                viewHolder.priceWithoutDiscount.setPaintFlags(
                        viewHolder.priceWithoutDiscount.getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Only Boolean.TRUE shows the shop price; a null or false showShopPrice hides it.
            viewHolder.shopPrice.setVisibility(productData.getProduct().getShowShopPrice() != null
                    && productData.getProduct().getShowShopPrice() ? View.VISIBLE : View.GONE);
            if (productData.getProduct().getShowShopPrice() != null && productData.getProduct().getShowShopPrice()) {
                viewHolder.shopPrice.setText(ConfigProvider.formatNumber(
                        this.activity,
                        productData.getProduct().getShopPrice() != null
                                ? productData.getProduct().getShopPrice() : 0.0,
                        null
                ));
                viewHolder.shopPrice.setPaintFlags(
                        viewHolder.priceWithoutDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }


            viewHolder.removeButton.setOnClickListener(new CartProductClickListener(this, productData, 2));
            // The size view is shown only when the product has sizes; its text is set below, in a
            // form that depends on getShowQuantity.
            viewHolder.size.setVisibility(productData.getProduct().getSizes() != null ? View.VISIBLE : View.GONE);
            viewHolder.minus.setVisibility(productData.getShowQuantity() ? View.VISIBLE : View.GONE);
            viewHolder.plus.setVisibility(productData.getShowQuantity() ? View.VISIBLE : View.GONE);

            // With getShowQuantity the row gets the size through the cart_size template, the
            // low-stock label, the quantity and the minus/plus listeners; without it, the size is
            // the bare name, and the stock label and quantity are hidden.
            if (productData.getShowQuantity()) {
                if (productData.getProduct().getSizes() != null) {
                    viewHolder.size.setText(String.format(this.activity.getString(R.string.cart_size), productData.getProduct().getSizes().getName()));
                }
                // A null remaining count becomes 0 and so shows the sold-out label; counts of 5 or
                // 20 also show it, and 21 hides it.
                final int remaining = productData.getProduct().getRemaining() != null ? productData.getProduct().getRemaining() : 0;
                if (remaining <= 20) {
                    viewHolder.soldOut.setVisibility(View.VISIBLE);
                    viewHolder.soldOut.setText(this.activity.getResources().getString(R.string.cart_sold_out));
                    viewHolder.soldOut.setTextColor(this.activity.getResources().getColor(R.color.omegaTextStressDefault));
                } else {
                    viewHolder.soldOut.setVisibility(View.GONE);
                }

                viewHolder.quantity.setVisibility(View.VISIBLE);
                // A null quantity is displayed as "0".
                viewHolder.quantity.setText(String.valueOf(productData.getProduct().getQuantity() != null ? productData.getProduct().getQuantity() : 0));

                viewHolder.minus.setOnClickListener(new ProductActionListener(this, productData, viewHolder, 1));

                viewHolder.plus.setOnClickListener(new ProductActionListener(this, productData, viewHolder, 2));
            } else {
                if (productData.getProduct().getSizes() != null) {
                    viewHolder.size.setText(productData.getProduct().getSizes().getName());
                }
                viewHolder.soldOut.setVisibility(View.GONE);
                viewHolder.quantity.setVisibility(View.GONE);
            }

            // Advantages
            viewHolder.vouchers.setVisibility(productData.getAdvantages() != null && !productData.getAdvantages().isEmpty() ? View.VISIBLE : View.GONE);
            // Each bind with advantages builds a fresh CartAdvantagesAdapter and
            // LinearLayoutManager for the nested list.
            if (productData.getAdvantages() != null && !productData.getAdvantages().isEmpty()) {
                CartAdvantagesAdapter adapter = new CartAdvantagesAdapter(activity, productData.getAdvantages());
                viewHolder.vouchers.setLayoutManager(new LinearLayoutManager(activity));
                viewHolder.vouchers.setAdapter(adapter);
            }
            // The favorite controls share the visibility rule of the quantity controls.
            viewHolder.favoriteLayout.setVisibility(productData.getShowQuantity() ? View.VISIBLE : View.GONE);
            // Resets the label text, which a payload bind may have set to
            // cart_already_in_favorites on this reused holder.
            viewHolder.favoriteLabel.setText(R.string.cart_move_to_favorites);

            viewHolder.favorite.setOnCheckedChangedCompat(new FavoriteCheckedListener(this, viewHolder, productData));
            viewHolder.favoriteLabel.setOnClickListener(new ClickHandler(viewHolder));

            // Rows without a max delivery date hide the delivery line.
            if (productData.getMaxDeliveryDate() != null) {
                viewHolder.cartDeliveryInfo.setVisibility(View.VISIBLE);
                viewHolder.cartDeliveryInfo.setText(productData.getMaxDeliveryDate());
            } else {
                viewHolder.cartDeliveryInfo.setVisibility(View.GONE);
            }
            // Report the displayed product to analytics
            CartActivity cartActivity = (CartActivity) cartView;
            // Runs on every bind, so a row that scrolls out and back in is reported again; the
            // position sent is the holder's binding adapter position.
            AppErrorsKt.getPulsar().viewItemList(
                    MPCartProductPulsarKt.checkoutItemOf(productData.getProduct(), cartActivity, cartData.getName(), cartData.getId(),
                            productData.getProduct().getQuantity(), viewHolder.getBindingAdapterPosition()),
                    String.valueOf(cartData.getId()), "Panier", new HashMap<>());
        }
    }

    /**
     * Ignores position -1, which is RecyclerView's value for no position, and any position at or
     * past the end. Otherwise it removes the row and calls CartActivity.modifyProduct with the
     * negated quantity and the index the row had before removal; for example, a quantity of 3 is
     * sent as -3, and a null quantity as 0.
     */
    public void removeItem(final int position) {
        if (products != null && products.size() > position && position != -1) {
            CartProductViewModel product = products.get(position);
            // Drops any undo state, so the product cannot stay in removedProducts after it leaves
            // the list.
            removedProducts.remove(product);
            if (products.contains(product)) {
                // Removing by index shifts later rows up by one, and notifyItemRemoved tells the
                // RecyclerView about exactly that shift.
                products.remove(position);
                notifyItemRemoved(position);
            }

            ((CartActivity) cartView).modifyProduct(product.getProduct(), -(product.getProduct().getQuantity() != null ? product.getProduct().getQuantity() : 0), cartData.getName(), cartData.getId(), position);
        }
    }


    @Override
    public long getItemId(int position) {
        // Item ids equal the current positions, so an item's id changes when a row above it is
        // removed.
        return position;
    }

    /**
     * Builds a Google Analytics enhanced-ecommerce remove action for one product: id and name come
     * from the view model, quantity and price default to 0 when null, the variant is the size name
     * or null, and the brand field carries the cart id. Nothing is sent when SDKTracker returns no
     * tracker.
     */
    public final void trackRemoveProduct(CartProductViewModel productData) {

        // Create a product
        Product product = new Product()
                .setId(String.valueOf(productData.getId()))
                .setName(productData.getName())
                .setQuantity(productData.getProduct().getQuantity() != null ? productData.getProduct().getQuantity() : 0)
                .setVariant(productData.getProduct().getSizes() != null ? productData.getProduct().getSizes().getName() : null)
                .setBrand(String.valueOf(cartData.getId()))
                .setPrice(productData.getProduct().getPrice() != null
                        ? productData.getProduct().getPrice() : 0.0);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_REMOVE);

        HitBuilders.ScreenViewBuilder builder = EcommerceBuilders
                .buildScreenViewWithProduct(product)
                .setProductAction(productAction);

        // get the tracker
        Tracker tracker = SDKTracker.getTracker();
        if (tracker != null) {
            // The screen name depends on config.getHasMultipleVps(); it is set on the tracker
            // before the hit is built and sent.
            tracker.setScreenName(this.config.getHasMultipleVps() ? this.activity.getString(R.string.ga_vente_privee_panier_1m) : this.activity.getString(R.string.ga_vente_privee_panier_1));
            // Build and send the hit.
            tracker.send(builder.build());
        }
    }

    /**
     * Holds the views of one item_cart_sale_product row, filled by ButterKnife.bind from the ids
     * in the annotations, plus two boolean flags kept per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_sale_image_container)
        public RelativeLayout imageContainer;
        @BindView(R.id.cart_sale_image)
        public HoloView image;
        @BindView(R.id.cart_sale_price)
        public TextView price;
        @BindView(R.id.cart_item_price_without_discount)
        public TextView priceWithoutDiscount;
        @BindView(R.id.cart_item_shop_price)
        public TextView shopPrice;
        @BindView(R.id.cart_item_product_name)
        public TextView name;
        @BindView(R.id.cart_item_size)
        public TextView size;
        @BindView(R.id.cart_item_minus)
        public ImageButton minus;
        @BindView(R.id.cart_item_quantity)
        public TextView quantity;
        @BindView(R.id.cart_item_plus)
        public ImageButton plus;
        @BindView(R.id.undo_button)
        public Button undoButton;
        @BindView(R.id.undo_button_layout)
        public RelativeLayout undoButtonLayout;
        @BindView(R.id.cart_sale_layout)
        public ConstraintLayout productLayout;
        @BindView(R.id.cart_product_vouchers)
        public RecyclerView vouchers;
        @BindView(R.id.sold_out_label)
        public TextView soldOut;
        @BindView(R.id.favorite)
        public CheckableLottieAnimationView favorite;
        @BindView(R.id.favoriteLabel)
        public TextView favoriteLabel;
        @BindView(R.id.favoriteLayout)
        public LinearLayout favoriteLayout;
        @BindView(R.id.removeButton)
        public View removeButton;
        @BindView(R.id.cart_delivery_info)
        public TextView cartDeliveryInfo;

        public boolean selected;
        public boolean favoriteClicked;

        public ViewHolder(View view) {
            super(view);
            selected = false;
            // Binding runs after super(view), so itemView is already set; a layout missing any of
            // the annotated ids makes this throw.
            ButterKnife.bind(this, view);
        }
    }

    /** Drops the product's undo state and cancels its pending removal, if any. */
    public void clearPendingRemoval(CartProductViewModel product) {
        // pendingRunnables is keyed by the product id as a string, so an entry is found only if it
        // was stored under String.valueOf of the same id.
        Runnable runnable = pendingRunnables.remove(String.valueOf(product.getId()));
        if (runnable != null) {
            // removeCallbacks cancels the Runnable only if it has not run yet; if it already ran,
            // this call just drops the map entry.
            handler.removeCallbacks(runnable);
        }
        // This changes only the list; the row keeps showing the undo banner until it is bound
        // again.
        removedProducts.remove(product);
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it, so the
     * adapter must be created on a thread that has a Looper, normally the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Maps a product id string to a Runnable cancellable through handler; clearPendingRemoval
     * removes and cancels the entry for a product.
     */
    public HashMap<String, Runnable> pendingRunnables = new HashMap<>();
}
