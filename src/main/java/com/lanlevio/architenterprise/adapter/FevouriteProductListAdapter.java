/*
 * Turns a list of favourite products into RecyclerView rows. Each row is either a product card or,
 * at the last position while loading is active, a load-more footer showing a spinner or an error
 * with a retry area. Binding a card reads the user type and user discount from preferences, and
 * the global switches in the response model, to decide which prices, discount text and
 * free-shipping badge to show. Taps on a card, its favourite icon and its add-to-cart text go to
 * the listener set through setListener, along with the row position. showLoadMore, hideLoadMore
 * and setLoadMoreError change the footer state that onBindViewHolder reads.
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
import com.lanlevio.architenterprise.model.fevourite.FevouriteModel;
import com.lanlevio.architenterprise.model.fevourite.FevouriteResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class FevouriteProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list reference, and getItemCount and every bind read it
     * directly. Changes made to it in place therefore show after notifyDataChanged.
     */
    private ArrayList<FevouriteModel> items;
    /**
     * Holds the global settings (reseller module, discount modes, shipping) that every card bind
     * reads.
     */
    private FevouriteResponceModel responseModel;
    private ItemClickListener listener;

    //for load more
    private boolean showLoadMore = false;
    /**
     * When true, the footer shows its error area instead of the spinner.
     */
    private boolean loadMoreError = false;
    /**
     * Kept across calls, because setLoadMoreError only overwrites it with a non-null message.
     */
    private String errorMessage;

    public FevouriteProductListAdapter(Context context, ArrayList<FevouriteModel> items, FevouriteResponceModel responseModel) {
        this.context = context;
        this.items = items;
        this.responseModel = responseModel;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return items == null ? 0 : items.size();
    }

    // the last row shows the load-more footer while loading is active
    @Override
    public int getItemViewType(int position) {
        // Only type 0 (product card) and type 1 (footer) exist. For example, with 10 items and
        // loading on, position 9 is type 1, so that entry is drawn as the footer instead of a
        // product.
        return (position == items.size() - 1 && showLoadMore) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The item is read before the type switch, so the footer position also needs a real entry
        // in items.
        final FevouriteModel item = items.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                final MovieVH cvh = (MovieVH) holder;
                // A new spinner drawable is made on every bind and used as Glide's placeholder
                // while the image loads. The stroke of 5 and radius of 25 are in pixels.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors((context.getResources().getColor(R.color.colorPrimaryDark)));
                circularProgressDrawable.start();

                String imgurl = null;

                // An empty name leaves that view untouched; an empty image or price does not, so a
                // recycled row does not show another product's.
                if (!TextUtils.isEmpty(item.getImg1())) {
                    imgurl = item.getImg1();
                    // Glide shows the spinner until the load ends, and the not-found image if the
                    // load fails.
                    Glide.with(context).load(imgurl).
                            apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(cvh.img_product);
                } else {
                    // Clearing cancels any pending load into this recycled view before the
                    // fallback image is set, so a late result cannot replace it.
                    Glide.with(context).clear(cvh.img_product);
                    cvh.img_product.setImageResource(R.drawable.img_not_found);
                }

                if (!TextUtils.isEmpty(item.getName())) {
                    cvh.txt_product_name.setText(AppUtils.capitalize(item.getName().toLowerCase()) + "");
                }

                if (!TextUtils.isEmpty(item.getSellprice())) {
                    // Prices arrive as strings and are rounded to whole rupees; for example,
                    // "749.6" gives "OFFER ₹ 750".
                    cvh.txt_offer_prices.setText("OFFER ₹ " + String.valueOf(Math.round(Float.valueOf(item.getSellprice()))));
                } else {
                    cvh.txt_offer_prices.setText("");
                }

                // When USERTYPE is "1", the row shows a "MRP " label and a struck-through MRP, and
                // hides the discount image. Any other value shows a computed discount percentage
                // instead.
                if (PreferenceHelper.getString(context, "USERTYPE").equalsIgnoreCase("1")) {
                    cvh.img_discount.setVisibility(View.GONE);
                    cvh.txt_discount.setText("MRP ");
                    cvh.txt_reseller_mrp.setText(TextUtils.isEmpty(item.getMrpprice()) ? "" : "₹ " + String.valueOf(Math.round(Float.valueOf(item.getMrpprice()))));//Reseller MRP
                    cvh.txt_reseller_mrp.setPaintFlags(cvh.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    cvh.txt_reseller_mrp.setVisibility(View.GONE);
                    cvh.txt_discount.setText("");
                    if (!TextUtils.isEmpty(item.getMrpprice()) && !TextUtils.isEmpty(item.getSellprice())) {
                        // Both prices are rounded to ints first. A zero in either skips the
                        // discount, so the division below never divides by zero.
                        int intSellingPrice = Math.round(Float.valueOf(item.getSellprice()));
                        int intMrpPrice = Math.round(Float.valueOf(item.getMrpprice()));
                        if (intSellingPrice != 0 && intMrpPrice != 0) {
                            if (intSellingPrice < intMrpPrice) {
                                try {
                                    // Integer math truncates. Sell 750 and MRP 1000 give per 75
                                    // and "Discount 25 % Off"; sell 999 and MRP 1000 give per 99
                                    // and 1 % off.
                                    int per = (intSellingPrice * 100) / intMrpPrice;
                                    int finalOff = 100 - per;
                                    // A result of 0 or 100 leaves the text blank. For example,
                                    // sell 5 and MRP 1000 give per 0 and finalOff 100.
                                    if (finalOff != 0 && finalOff < 100) {
                                        cvh.txt_discount.setText("Discount " + String.valueOf(finalOff) + " % Off");
                                    }
                                } catch (Exception ex) {
                                    System.out.println("Catch" + ex.getMessage());
                                }
                            }
                        }
                    }
                }

                // The reseller price line is touched only when the reseller module switch is 1.
                if (responseModel.getGlobalvars().getDefineResellerModuleActivation() == 1) {
                    if (PreferenceHelper.getString(context, "USERTYPE").equalsIgnoreCase("1")) {
                        // Two discount modes are checked in order: a per-item amount when the
                        // reseller discount switch is 1, otherwise a per-user percentage taken
                        // from USERDISCOUNT. When neither switch is on, this line is not set.
                        if (responseModel.getGlobalvars().getDefineResellerDiscountActivation() == 1) {
                            DebugLog.logInfo("RESELLERDISCOUNT :: " + item.getResellerDiscount());
                            // An empty or "0" discount, or an empty sell price, falls back to the
                            // struck-through MRP.
                            if (TextUtils.isEmpty(item.getResellerDiscount()) || item.getResellerDiscount().equalsIgnoreCase("0") || TextUtils.isEmpty(item.getSellprice())) {
                                cvh.txt_reseller_prices.setText(TextUtils.isEmpty(item.getMrpprice()) ? "" : "₹ " + String.valueOf(Math.round(Float.valueOf(item.getMrpprice()))));
                                cvh.txt_reseller_prices.setPaintFlags(cvh.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                cvh.txt_mrp_title.setVisibility(View.GONE);
                                // Removes any strike-through a recycled row may carry before the
                                // discounted price is shown.
                                cvh.txt_reseller_prices.setPaintFlags(cvh.txt_reseller_prices.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                // Subtracts the rounded item discount from the rounded sell price.
                                // For example, sell "500" and discount "50" give "Reseller ₹ 450".
                                cvh.txt_reseller_prices.setText("Reseller ₹ " + String.valueOf(Math.round(Float.valueOf(item.getSellprice())) - Math.round(Float.valueOf(item.getResellerDiscount()))));
                            }
                        } else if (responseModel.getGlobalvars().getDefineResellerDiscountByUserSeperateActivation() == 1) {
                            // An empty stored USERDISCOUNT or an empty sell price falls back to
                            // the struck-through MRP.
                            if (TextUtils.isEmpty(PreferenceHelper.getString(context, "USERDISCOUNT")) || TextUtils.isEmpty(item.getSellprice())) {
                                cvh.txt_reseller_prices.setText(TextUtils.isEmpty(item.getMrpprice()) ? "" : "₹ " + String.valueOf(Math.round(Float.valueOf(item.getMrpprice()))));
                                cvh.txt_reseller_prices.setPaintFlags(cvh.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                cvh.txt_mrp_title.setVisibility(View.GONE);
                                cvh.txt_reseller_prices.setPaintFlags(cvh.txt_reseller_prices.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                // The percentage is applied to the rounded sell price with integer
                                // division. For example, sell 499 and USERDISCOUNT 15 give
                                // 499*15/100 = 74, so the row shows "Reseller ₹ 425".
                                cvh.txt_reseller_prices.setText("Reseller ₹ " + String.valueOf(Math.round(Float.valueOf(item.getSellprice())) - Math.round((Math.round(Float.valueOf(item.getSellprice()))) * (Math.round(Float.valueOf(PreferenceHelper.getString(context, "USERDISCOUNT")))) / 100)));
                            }
                        }
                    } else {
                        cvh.txt_reseller_prices.setText(TextUtils.isEmpty(item.getMrpprice()) ? "" : "₹ " + String.valueOf(Math.round(Float.valueOf(item.getMrpprice()))));
                        cvh.txt_reseller_prices.setPaintFlags(cvh.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }

                //Free Shipping
                if (responseModel.getGlobalvars().getDisShippingChargeApply() == 1) {
                    // The badge shows only when four conditions hold: shipping charges apply, the
                    // free/paid type switch is 1, the stored SHIPPINGAPPLY is 1, and the item's
                    // shipping type is "1". Every other case hides it, which also resets recycled
                    // rows.
                    if (responseModel.getGlobalvars().getDefineShippingTypeFreePaidActivation() == 1 && PreferenceHelper.getInt(context, "SHIPPINGAPPLY") == 1 && !TextUtils.isEmpty(item.getShippingType()) && item.getShippingType().equalsIgnoreCase("1")) {
                        cvh.img_freeshipping.setVisibility(View.VISIBLE);
                    } else {
                        cvh.img_freeshipping.setVisibility(View.GONE);
                    }
                } else {
                    cvh.img_freeshipping.setVisibility(View.GONE);
                }

                //Favourite
                Glide.with(context).load(R.drawable.ic_favorites).
                        into(cvh.img_favourite);

                // Listeners are replaced on every bind and capture this bind's position, which is
                // the position the listener receives on a tap.
                cvh.card_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });

                cvh.img_favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFavouriteClick(position);
                        }
                    }
                });

                cvh.txt_add_to_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Sets the item's cart count to "1" and asks for a rebind of this row
                            // before telling the listener, so the listener sees the updated item.
                            items.get(position).cart_count = ("1");
                            notifyItemChanged(position);
                            listener.onAddToCartClick(position);
                        }
                    }
                });

                break;
            case 1:
                LoadMoreViewHolder vh1 = (LoadMoreViewHolder) holder;
                // On error, the footer shows the error area with the stored message, or the
                // generic unknown-error string if no message was ever set. Otherwise it shows the
                // spinner.
                if (loadMoreError) {
                    vh1.errorLayout.setVisibility(View.VISIBLE);
                    vh1.progress.setVisibility(View.GONE);
                    vh1.errorText.setText(errorMessage != null ? errorMessage :
                            context.getString(R.string.error_msg_unknown));

                } else {
                    vh1.errorLayout.setVisibility(View.GONE);
                    vh1.progress.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        switch (viewType) {
            case 0:
                // Rows are inflated without attaching, because RecyclerView attaches them itself.
                // Type 0 gets a product card and type 1 gets the footer.
                v = inflater.inflate(R.layout.list_product, parent, false);
                vh = new MovieVH(v);

                break;
            case 1:
                v = inflater.inflate(R.layout.item_progress, parent, false);
                vh = new LoadMoreViewHolder(v);

                break;
        }

        return vh;
    }

    /**
     * Holds the views of one product card. ButterKnife.bind in the constructor fills the annotated
     * fields from itemView by their ids.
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

        public MovieVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * A footer row that shows either a loading spinner or an error message with a retry control.
     * Both the retry button and the error area respond to taps.
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout errorLayout;
        private ImageButton retryButton;
        private TextView errorText;
        private AVLoadingIndicatorView progress;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on either view clears the error state, which rebinds the footer so it shows
            // the spinner.
            switch (v.getId()) {
                case R.id.loadmore_errorlayout:
                case R.id.loadmore_retry:
                    setLoadMoreError(false, null);
                    break;
            }
        }
    }

    /**
     * Neither this method nor hideLoadMore notifies RecyclerView. The footer appears or disappears
     * only when the last row is next rebound, for example after notifyDataChanged.
     */
    public void showLoadMore() {
        showLoadMore = true;
    }

    public void hideLoadMore() {
        showLoadMore = false;
    }

    /**
     * Redraws every row after the list was changed in place.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The listener can be set or replaced at any time, because the handlers read this field when a
     * tap happens.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    //call when error
    public void setLoadMoreError(boolean loadMoreError, String errorMessage) {
        // Rebinds the last row, where the footer sits, to show the new state. The rebind runs
        // later, during layout, so the message stored after this call is still used. A null
        // message keeps the previous one, so a retry that passes null leaves the earlier message
        // in place.
        this.loadMoreError = loadMoreError;
        notifyItemChanged(items.size() - 1);
        if (errorMessage != null) {
            this.errorMessage = errorMessage;
        }

    }

    /**
     * Each callback receives the row position captured when that row was last bound.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onFavouriteClick(int position);

        void onAddToCartClick(int position);
    }

}
