/*
 * Feeds a RecyclerView with product cards and, while load-more is on, a loading or error row in
 * the last slot. Each bind reads the product model, the USERTYPE and USERDISCOUNT preferences and
 * the feature flags in the response's global vars to choose the prices, discount text,
 * free-shipping badge and favourite icon. Taps on the card, favourite, add-to-cart and buy-now go
 * to an OnProductActionListener with the position captured at bind time. Add-to-cart and buy-now
 * first pass a stock rule taken from the same flags. The hasMore and hasError flags, set through
 * the public helpers, decide how the last row is drawn.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.productlist.ProductListModel;
import com.lanlevio.architenterprise.model.productlist.ProductListResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ProductListModel> products;
    /**
     * Read on every bind and inside the click handlers; its global vars hold the flags that switch
     * reseller pricing, shipping badges and the stock rule.
     */
    private ProductListResponceModel response;

    public ProductListAdapter(Context context, ArrayList<ProductListModel> products, ProductListResponceModel response) {
        this.context = context;
        this.products = products;
        this.response = response;
    }

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int ITEM = 0;
    private final int LOADMORE = 1;
    private boolean hasMore = false;//should be false on activity/fragment start
    private boolean hasError = false;
    /**
     * Kept across calls: setLoadError only overwrites it with a non-null message, so a later call
     * with null still shows the earlier text.
     */
    private String errorMessage;

    /**
     * Null until setActionListener is called; the favourite, add-to-cart and buy-now handlers
     * check for null before calling it.
     */
    private OnProductActionListener actionListener;

    /**
     * Inflates the card layout for ITEM and the progress layout for LOADMORE. Null is returned
     * only for some other type, and getItemViewType yields just these two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                View view = inflater.inflate(R.layout.list_product, parent, false);
                viewHolder = new MovieVH(view);
                break;
            case LOADMORE:
                View vLoading = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(vLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The model is fetched before the type check, so even the loading row's position must be a
        // valid index into products.
        final ProductListModel model = products.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
                MovieVH movieVH = (MovieVH) holder;
                // A new spinning drawable is built on every bind and passed to the image request
                // below. When img1 is empty no request is made and the not-found image is shown.
                CircularProgressDrawable drawable = new CircularProgressDrawable(context);
                drawable.setStrokeWidth(5f);
                drawable.setCenterRadius(25f);
                drawable.setColorSchemeColors(context.getResources().getColor(R.color.colorPrimaryDark));
                drawable.start();
                // Glide shows the spinner while loading and the not-found image on failure.
                // Clearing first in the empty case stops an earlier request on this recycled view
                // from overwriting the fallback image.
                if (!TextUtils.isEmpty(model.getImg1())) {
                    Glide.with(context).load(model.getImg1())
                            .apply(new RequestOptions().placeholder(drawable).error(R.drawable.img_not_found))
                            .into(movieVH.img_product);
                } else {
                    Glide.with(context).clear(movieVH.img_product);
                    movieVH.img_product.setImageResource(R.drawable.img_not_found);
                }
                // The name is lowercased and then passed to AppUtils.capitalize. An empty name
                // leaves whatever text the holder already had.
                if (!TextUtils.isEmpty(model.getName()))
                    movieVH.txt_product_name.setText("" + AppUtils.capitalize(model.getName().toLowerCase()));

                // The sell price must parse as a float and is rounded to a whole rupee, e.g.
                // "199.5" becomes "₹ 200".
                if (!TextUtils.isEmpty(model.getSellprice())) {
                    movieVH.txt_offer_prices.setText("₹ " + Math.round(Float.valueOf(model.getSellprice())));
                } else {
                    movieVH.txt_offer_prices.setText("");
                }

                // For USERTYPE "1" the discount slot shows the label "MRP " and the struck-through
                // MRP appears beside it. Other user types get a percentage instead.
                if (PreferenceHelper.getString(context, "USERTYPE").equalsIgnoreCase("1")) {
                    movieVH.img_discount.setVisibility(View.GONE);
                    movieVH.txt_discount.setText("MRP ");
                    movieVH.txt_reseller_mrp.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                    movieVH.txt_reseller_mrp.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    movieVH.txt_reseller_mrp.setVisibility(View.GONE);
                    movieVH.txt_discount.setText("");

                    // A percentage is only worked out when both prices are present, both round to
                    // non-zero, and the sell price is below MRP.
                    if (!TextUtils.isEmpty(model.getMrpprice()) && !TextUtils.isEmpty(model.getSellprice())) {
                        int price = Math.round(Float.valueOf(model.getSellprice()));
                        int mrp = Math.round(Float.valueOf(model.getMrpprice()));
                        if (price != 0 && mrp != 0) {
                            if (price < mrp) {
                                try {
                                    // Integer division truncates, e.g. price 750 and MRP 1000 give
                                    // 75000/1000 = 75, so the discount is 25 and the text reads
                                    // "Discount 25 % Off".
                                    int discount = 100 - ((price * 100)) / mrp;
                                    // A result of 100 means the price is under 1% of MRP (5
                                    // against 1000 gives 500/1000 = 0). In that case no discount
                                    // text is shown.
                                    if (discount != 0 && discount < 100) {
                                        movieVH.txt_discount.setText("Discount " + String.valueOf(discount) + " % Off");
                                    }
                                } catch (Exception e) {
                                    System.out.println("Catch" + e.getMessage());
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(model.getProductQty())) {
                    // A quantity of "0" or an empty one clears the text.
                    if (!model.getProductQty().equalsIgnoreCase("0"))
                        movieVH.txt_pic.setText("Pcs :" + model.getProductQty());
                    else
                        movieVH.txt_pic.setText("");
                } else {
                    movieVH.txt_pic.setText("");
                }

                // A reseller price is computed only when the reseller module flag is 1 and
                // USERTYPE is "1". Otherwise the struck-through MRP is shown.
                if (response.getGlobalvars().getDefineResellerModuleActivation() == 1) {
                    if (PreferenceHelper.getString(context, "USERTYPE").equalsIgnoreCase("1")) {
                        // A per-product reseller discount is subtracted as a flat amount after
                        // rounding each side, e.g. sell "500" and discount "50" show "₹ 450". With
                        // a missing or "0" discount the struck-through MRP is shown instead.
                        if (response.getGlobalvars().getDefineResellerDiscountActivation() == 1) {
                            DebugLog.logInfo("RESELLERDISCOUNT :: " + model.getResellerDiscount());
                            if (!TextUtils.isEmpty(model.getResellerDiscount()) && !model.getResellerDiscount().equalsIgnoreCase("0") && !TextUtils.isEmpty(model.getSellprice())) {
                                movieVH.txt_mrp_title.setVisibility(View.GONE);
                                movieVH.txt_reseller_prices.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                movieVH.txt_reseller_prices.setText("₹ " + String.valueOf(Math.round(Float.valueOf(model.getSellprice())) - Math.round(Float.valueOf(model.getResellerDiscount()))));
                            } else {
                                movieVH.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                                movieVH.txt_reseller_prices.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }

                        } else if (response.getGlobalvars().getDefineResellerDiscountByUserSeperateActivation() == 1) {
                            if (TextUtils.isEmpty(PreferenceHelper.getString(context, "USERDISCOUNT")) || TextUtils.isEmpty(model.getSellprice())) {
                                movieVH.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                                movieVH.txt_reseller_prices.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                movieVH.txt_mrp_title.setVisibility(View.GONE);
                                movieVH.txt_reseller_prices.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                // Each value is rounded first, then integer arithmetic is used.
                                // For sell "499" and USERDISCOUNT "10": 499*10 = 4990, 4990/100 =
                                // 49, and 499 - 49 gives "₹ 450".
                                movieVH.txt_reseller_prices.setText("₹ " + String.valueOf(Math.round(Float.valueOf(model.getSellprice())) - Math.round((Math.round(Float.valueOf(model.getSellprice())) * Math.round(Float.valueOf(PreferenceHelper.getString(context, "USERDISCOUNT"))) / 100))));
                            }
                        }
                    } else {
                        movieVH.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                        movieVH.txt_reseller_prices.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    movieVH.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                    movieVH.txt_reseller_prices.setPaintFlags(movieVH.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }


                // The free-shipping badge is visible only when all three hold: the shipping-charge
                // flag is 1, the free/paid type flag is 1, and the product's shipping type is "1".
                if (response.getGlobalvars().getDisShippingChargeApply() == 1) {
                    if (response.getGlobalvars().getDefineShippingTypeFreePaidActivation() == 1) {
                        if (!TextUtils.isEmpty(model.getShippingType()) &&
                                model.getShippingType().equalsIgnoreCase("1"))
                            movieVH.img_freeshipping.setVisibility(View.VISIBLE);
                        else
                            movieVH.img_freeshipping.setVisibility(View.GONE);
                    } else {
                        movieVH.img_freeshipping.setVisibility(View.GONE);
                    }
                } else {
                    movieVH.img_freeshipping.setVisibility(View.GONE);
                }

                // Only "1" counts as a favourite; an empty or any other value loads the
                // unfavourite icon.
                if (!TextUtils.isEmpty(model.getIsFavourite())) {
                    if (model.getIsFavourite().equalsIgnoreCase("1")) {
                        Glide.with(context).load(R.drawable.ic_favorites)
                                .into(movieVH.img_favourite);
                    } else {
                        Glide.with(context).load(R.drawable.ic_unfavorites)
                                .into(movieVH.img_favourite);
                    }
                } else {
                    Glide.with(context).load(R.drawable.ic_unfavorites)
                            .into(movieVH.img_favourite);
                }

                // Reports the position captured when this row was bound. Unlike the other
                // handlers, there is no null check on the listener.
                movieVH.card_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionListener.onItemClick(position);
                    }
                });

                movieVH.img_favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The icon is swapped at once and the listener is told which way to go.
                        // The model's favourite flag is not changed here, so the next bind draws
                        // the icon from whatever getIsFavourite returns then.
                        if (actionListener != null) {
                            if (!TextUtils.isEmpty(model.getIsFavourite())) {
                                if (model.getIsFavourite().equalsIgnoreCase("1")) {
                                    Glide.with(context).load(R.drawable.ic_unfavorites)
                                            .into(movieVH.img_favourite);
                                    actionListener.onRemoveFavourite(position);
                                } else {
                                    Glide.with(context).load(R.drawable.ic_favorites)
                                            .into(movieVH.img_favourite);
                                    actionListener.onAddFavourite(position);
                                }
                            } else {
                                Glide.with(context).load(R.drawable.ic_favorites)
                                        .into(movieVH.img_favourite);
                                actionListener.onAddFavourite(position);
                            }
                        }
                    }
                });

                movieVH.txt_add_to_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stock rule comes from one flag. With 1 the item can be added
                        // whatever its stock. With 2 it can be added only if stockstatus is "1".
                        // Any other value always shows "Out of Stock".
                        if (response.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                            if (actionListener == null)
                                return;

                        } else if (response.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {
                            if (!model.getStockstatus().equalsIgnoreCase("1")) {
                                PreferenceHelper.showMessage(context, "Out of Stock");
                                return;
                            } else {
                                if (actionListener == null)
                                    return;
                            }
                        } else {
                            PreferenceHelper.showMessage(context, "Out of Stock");
                            return;
                        }
                        // Marks the row as in the cart and asks for it to be rebound before the
                        // listener is told. The listener gets the same position.
                        products.get(position).cart_count = "1";
                        notifyItemChanged(position);
                        actionListener.onAddToCart(position);
                    }
                });

                movieVH.txt_buy_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same stock rule as add-to-cart. It also sets cart_count to "1" before
                        // calling onBuyNow.
                        if (response.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                            if (actionListener == null)
                                return;
                        } else if (response.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {
                            if (!model.getStockstatus().equalsIgnoreCase("1")) {
                                PreferenceHelper.showMessage(context, "Out of Stock");
                                return;
                            } else {
                                if (actionListener == null)
                                    return;
                            }
                        } else {
                            PreferenceHelper.showMessage(context, "Out of Stock");
                            return;
                        }
                        products.get(position).cart_count = "1";
                        notifyItemChanged(position);
                        actionListener.onBuyNow(position);
                    }
                });

                break;
            case LOADMORE:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // While hasError is set, the error layout replaces the spinner. It shows the last
                // non-null message or the generic unknown-error string.
                if (hasError) {
                    //change text to something else and display it
                    loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                    loadMoreViewHolder.errorText.setText(errorMessage != null ?
                            errorMessage :
                                context.getString(R.string.error_msg_unknown));

                } else {
                    //show loading (progress bar indeterminate)
                    loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens.
        return (products == null) ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // While hasMore is true, the last element of products is drawn as the loading row instead
        // of a product. For example, with 11 elements, positions 0–9 are cards and position 10 is
        // the loader.
        return (position == products.size() - 1 && hasMore) ? LOADMORE : ITEM;
    }

    /**
     * Helper method to enable "load more" (place progress bar at the end of the list)
     */
    public void enableLoadMore() {
        // Only sets the flag. The last row takes the loading type the next time its type is
        // queried and it is rebound.
        hasMore = true;
    }

    /**
     * Helper method to disable "load more" (remove progress bar at the end of the list)
     */
    public void disableLoadMore() {
        // Only clears the flag. The last row shows as a product again once it is rebound.
        hasMore = false;
    }

    /**
     * Helper method to display the requested error message when we need to load more
     *
     * @param error error message
     */
    public void setLoadError(boolean hasError, String error) {
        // The flag is set before notifyItemChanged, and the message right after it. The rebind of
        // the last row happens later, in a layout pass, so it sees both values.
        this.hasError = hasError;
        notifyItemChanged(products.size() - 1);
        if (error != null)
            this.errorMessage = error;

    }

    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface OnProductActionListener {
        void onItemClick(int position);

        void onAddToCart(int position);

        void onRemoveFavourite(int position);

        void onBuyNow(int position);

        void onAddFavourite(int position);
    }

    /**
     * VIEWHOLDER FOR PRODUCT
     */
    protected class MovieVH extends RecyclerView.ViewHolder {
        @BindView(R.id.card_main)
        CardView card_main;

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.img_freeshipping)
        ImageView img_freeshipping;

        @BindView(R.id.img_favourite)
        ImageView img_favourite;

        @BindView(R.id.txt_product_name)
        TextView txt_product_name;

        @BindView(R.id.txt_offer_prices)
        TextView txt_offer_prices;

        @BindView(R.id.txt_mrp_title)
        TextView txt_mrp_title;

        @BindView(R.id.txt_discount)
        TextView txt_discount;

        @BindView(R.id.txt_reseller_prices)
        TextView txt_reseller_prices;

        @BindView(R.id.txt_add_to_cart)
        TextView txt_add_to_cart;

        @BindView(R.id.img_discount)
        ImageView img_discount;

        @BindView(R.id.txt_reseller_mrp)
        TextView txt_reseller_mrp;

        @BindView(R.id.txt_buy_now)
        TextView txt_buy_now;

        @BindView(R.id.txt_pic)
        TextView txt_pic;

        public MovieVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * VIEWHOLDER FOR PROGRESS BAR (LOAD MORE)
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views from the item_progress layout. The bind step toggles errorLayout and progressBar
         * between each other.
         */
        private AVLoadingIndicatorView progressBar;
        private ImageButton retryButton;
        private TextView errorText;
        private LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            // A tap on either the retry button or the whole error layout is handled by onClick
            // below.
            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_errorlayout:
                case R.id.loadmore_retry:
                    // Clears the error state, so the last row is rebound with the spinner showing.
                    // No listener callback is made from here.
                    setLoadError(false, null);
                    break;
            }
        }
    }


    /**
     * Must be called before the first card tap. The card click handler calls the listener without
     * checking it.
     */
    public void setActionListener(OnProductActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
