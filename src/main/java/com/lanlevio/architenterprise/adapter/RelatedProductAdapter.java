/*
 * Fills a RecyclerView of related products, one list_related_product card for each
 * RelatedProductModel. onBindViewHolder loads the image with Glide and sets the name, price,
 * quantity, discount and reseller-price texts. These come from the model, the USERTYPE and
 * USERDISCOUNT preferences and the flags from details.getGlobalvars(). Card, add-to-cart and
 * buy-now clicks report the bound position to the OnItemActionListener. The two buttons first pass
 * a stock gate, then set the row's cart_count to "1" and refresh the row. The card click calls the
 * listener directly, so setListener must be called before any card can be tapped.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.productdetails.ProductDetailsResponceModel;
import com.lanlevio.architenterprise.model.productdetails.RelatedProductModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import java.util.ArrayList;

public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.BindViewHolder> {


    private Context context;
    private ArrayList<RelatedProductModel> products;
    /**
     * Source of the global feature flags, read through getGlobalvars() on every bind and every
     * button click.
     */
    private ProductDetailsResponceModel details;

    /**
     * Stays null until setListener is called.
     */
    private OnItemActionListener listener;

    /**
     * Each callback receives the adapter position the row had when it was last bound.
     */
    public interface OnItemActionListener {
        void onProductClick(int position);

        void onAddToCart(int position);

        void onBuyNow(int position);
    }


    public RelatedProductAdapter(Context context, ArrayList<RelatedProductModel> products, ProductDetailsResponceModel details) {
        this.context = context;
        this.products = products;
        this.details = details;
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {

        final RelatedProductModel model = products.get(position);


        // A new spinner is built on every bind and used as the Glide placeholder while the image
        // loads.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorPrimaryDark));
        circularProgressDrawable.start();

        // Glide loads a non-empty URL; an empty one shows the not-found image in place of the
        // row's earlier one.
        if (!TextUtils.isEmpty(model.getImg1())) {

            Glide.with(context)
                    .load(model.getImg1())
                    .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found))
                    .into(holder.img_product);
        } else {
            Glide.with(context).clear(holder.img_product);
            holder.img_product.setImageResource(R.drawable.img_not_found);
        }


        if (!TextUtils.isEmpty(model.getName())) {
            // The name is lowercased and then passed through AppUtils.capitalize. An empty name
            // leaves the TextView as it was.
            holder.txt_product_name.setText("" + AppUtils.capitalize(model.getName().toLowerCase()));
        }
        if (!TextUtils.isEmpty(model.getSellprice())) {
            // The price text is parsed as a float and rounded, so "199.6" is shown as "₹ 200".
            holder.txt_offer_prices.setText("₹ " + Math.round(Float.valueOf(model.getSellprice())));
        } else {
            holder.txt_offer_prices.setText("");
        }

        if (!TextUtils.isEmpty(model.getProductQty())) {

            // A quantity of "0" blanks the label, and so does an empty quantity.
            if (!model.getProductQty().equalsIgnoreCase("0")) {
                holder.txt_pic.setText("Pcs :" + model.getProductQty());
            } else {
                holder.txt_pic.setText("");
            }
        } else {
            holder.txt_pic.setText("");
        }


        // USERTYPE "1" shows the MRP struck through in txt_reseller_mrp and hides the discount
        // icon. Any other user type hides txt_reseller_mrp and may show a discount percentage
        // instead.
        final String userType = PreferenceHelper.getString(context, "USERTYPE");
        if (userType.equalsIgnoreCase("1")) {
            holder.img_discount.setVisibility(View.GONE);
            holder.txt_discount.setText("MRP ");
            holder.txt_reseller_mrp.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
            holder.txt_reseller_mrp.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.txt_reseller_mrp.setVisibility(View.GONE);
            holder.txt_discount.setText("");
            if (!TextUtils.isEmpty(model.getMrpprice()) && !TextUtils.isEmpty(model.getSellprice())) {
                int sellPrice = Math.round(Float.valueOf(model.getSellprice()));
                int mrpPrice = Math.round(Float.valueOf(model.getMrpprice()));

                // The nonzero check on mrpPrice keeps the division below from dividing by zero. A
                // discount is shown only when sell < MRP.
                if (sellPrice != 0 && mrpPrice != 0 && sellPrice < mrpPrice) {


                    try {

                        // sellPrice * 100 stays within int range only for sell prices up to
                        // 21,474,836.
                        int scaledSellPrice = sellPrice * 100;
                        int perc = 100 - (scaledSellPrice / mrpPrice);
                        // perc reaches 100 when the scaled price divides to 0, as with sell 5 and
                        // MRP 1000 (500 / 1000 = 0). Such a discount is not shown.
                        if (perc != 0 && perc < 100) {
                            holder.txt_discount.setText("Discount " + String.valueOf(perc) + " %" + " Off");
                        }
                    } catch (Exception e) {
                        System.out.println("Catch" + e.getMessage());
                    }


                }
            }
        }

        // With the reseller module on, a reseller (USERTYPE "1") gets a reduced price from one of
        // two discount modes, and everyone else sees the MRP struck through. If the module is on
        // but neither discount mode flag is 1, this bind leaves txt_reseller_prices unchanged.
        if (details.getGlobalvars().getDefineResellerModuleActivation() == 1) {
            if (PreferenceHelper.getString(context, "USERTYPE").equalsIgnoreCase("1")) {

                // In per-product mode the reseller discount is a flat amount taken off the rounded
                // sell price. For example, sell "500" with discount "50" shows "₹ 450".
                if (details.getGlobalvars().getDefineResellerDiscountActivation() == 1) {
                    DebugLog.logInfo("RESELLERDISCOUNT :: " + model.getResellerDiscount());

                    // An empty or "0" reseller discount, or an empty sell price, falls back to the
                    // MRP struck through.
                    if (TextUtils.isEmpty(model.getResellerDiscount()) || model.getResellerDiscount().equalsIgnoreCase("0") || TextUtils.isEmpty(model.getSellprice())) {
                        holder.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                        holder.txt_reseller_prices.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.txt_mrp_title.setVisibility(View.GONE);
                        // The strike-through flag is cleared here because a recycled row may carry
                        // it over from one of the MRP branches.
                        holder.txt_reseller_prices.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        int salePrice = Math.round(Float.valueOf(model.getSellprice()));
                        int resellerDiscount = Math.round(Float.valueOf(model.getResellerDiscount()));

                        holder.txt_reseller_prices.setText("₹ " + String.valueOf(salePrice - resellerDiscount));
                    }

                } else if (details.getGlobalvars().getDefineResellerDiscountByUserSeperateActivation() == 1) {

                    // In per-user mode USERDISCOUNT is a percentage of the sell price. An empty
                    // preference or an empty sell price falls back to the MRP struck through.
                    if (TextUtils.isEmpty(PreferenceHelper.getString(context, "USERDISCOUNT")) || TextUtils.isEmpty(model.getSellprice())) {
                        holder.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                        holder.txt_reseller_prices.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.txt_mrp_title.setVisibility(View.GONE);
                        holder.txt_reseller_prices.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        int salePrice = Math.round(Float.valueOf(model.getSellprice()));
                        int disprice = Math.round(Float.valueOf(model.getSellprice()));
                        int percentageVale = Math.round(Float.valueOf(PreferenceHelper.getString(context, "USERDISCOUNT")));
                        // Integer arithmetic truncates before the subtraction. Sell 499 at 10%
                        // gives 4990 / 100 = 49, so the row shows "₹ 450".
                        int discount = Math.round(disprice * percentageVale / 100);
                        holder.txt_reseller_prices.setText("₹ " + String.valueOf(salePrice - discount));
                    }
                }
            } else {
                holder.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
                holder.txt_reseller_prices.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            holder.txt_reseller_prices.setText(TextUtils.isEmpty(model.getMrpprice()) ? "" : "₹ " + Math.round(Float.valueOf(model.getMrpprice())));
            holder.txt_reseller_prices.setPaintFlags(holder.txt_reseller_prices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // The free-shipping badge is shown only when both shipping flags are 1 and the product's
        // shippingType is "1". Every other case hides it.
        if (details.getGlobalvars().getDisShippingChargeApply() == 1 && details.getGlobalvars().getDefineShippingTypeFreePaidActivation() == 1) {
            if (!TextUtils.isEmpty(model.getShippingType()) && model.getShippingType().equalsIgnoreCase("1")) {
                holder.img_freeshipping.setVisibility(View.VISIBLE);
            } else {
                holder.img_freeshipping.setVisibility(View.GONE);
            }
        } else {
            holder.img_freeshipping.setVisibility(View.GONE);
        }


        // position is fixed when the row is bound, so a click reports that position.
        holder.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProductClick(position);
            }
        });


        holder.txt_add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stock gate: flag 1 allows the action whatever the stock, and flag 2 allows it
                // only when stockstatus is "1". Any other flag value, or stock that is not "1"
                // under flag 2, shows an "Out of Stock" toast and stops. In the allowed cases a
                // missing listener ends the click silently.
                if (details.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                    if (listener == null) {
                        return;
                    }
                } else if (details.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {

                    if (model.getStockstatus().equalsIgnoreCase("1")) {
                        if (listener == null) {
                            return;
                        }
                    } else {
                        PreferenceHelper.showToast(context, "Out of Stock");
                        return;
                    }
                } else {
                    PreferenceHelper.showToast(context, "Out of Stock");
                    return;
                }

                // The model is marked with a cart count of "1" and its row is refreshed before the
                // listener is told.
                RelatedProductAdapter.this.products.get(position).cart_count = "1";
                notifyItemChanged(position);
                listener.onAddToCart(position);
            }
        });

        // Goes through the same stock gate and row update as add-to-cart and differs only in the
        // callback it calls.
        holder.txt_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (details.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                    if (listener == null) {
                        return;
                    }
                } else if (details.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {

                    if (model.getStockstatus().equalsIgnoreCase("1")) {
                        if (listener == null) {
                            return;
                        }
                    } else {
                        PreferenceHelper.showToast(context, "Out of Stock");
                        return;
                    }
                } else {
                    PreferenceHelper.showToast(context, "Out of Stock");
                    return;
                }

                RelatedProductAdapter.this.products.get(position).cart_count = "1";
                notifyItemChanged(position);
                listener.onBuyNow(position);
            }
        });

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it, so the RecyclerView adds it
        // and the layout params come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.list_related_product, viewGroup, false);

        return new BindViewHolder(view);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        public BindViewHolder(View view) {
            super(view);
            // Fills the @BindView fields below through the generated ViewBinding class, which
            // throws if any of those ids is missing from the row.
            ButterKnife.bind(this, view);

        }

        @BindView(R.id.card_main)
        CardView card_main;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_freeshipping)
        ImageView img_freeshipping;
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

    }

    /**
     * Clicks read this field when they happen, so a listener set after binding still receives
     * them.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

}
