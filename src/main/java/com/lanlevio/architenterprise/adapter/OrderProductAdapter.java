/*
 * Shows the products of one order in a RecyclerView, one row per list element, reusing the
 * list_cart row layout with its cart-editing parts hidden. onCreateViewHolder inflates a row and
 * binds its views, then onBindViewHolder writes the name, the price and a remote image into it.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.order.OrderProductModel;

import java.util.ArrayList;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.BindViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's list by reference, so later changes to that list are seen
     * here. It must not be null, because getItemCount calls size on it.
     */
    private ArrayList<OrderProductModel> products;

    public OrderProductAdapter(Context context, ArrayList<OrderProductModel> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        OrderProductModel product = products.get(position);

        if (!TextUtils.isEmpty(product.getProductName())) {
            holder.txt_product_name.setText(product.getProductName());
        }
        if (!TextUtils.isEmpty(product.getProductPrice())) {
            holder.txt_sell_prices.setText("₹ " + product.getProductPrice());
        }

        // The delete icon, discount label and quantity controls come from the shared cart layout
        // and are hidden on every bind, since this adapter wires no actions to them.
        holder.img_delete.setVisibility(View.GONE);
        holder.txt_off.setVisibility(View.GONE);
        holder.linear_cart.setVisibility(View.GONE);
        //image1
        if (!TextUtils.isEmpty(product.getTimg1())) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();
            Glide.with(context).load(product.getTimg1())
                    .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found))
                    .into(holder.img_product);
        }
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToRoot set to false, leaving RecyclerView
        // to add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_cart, parent, false);
        return new BindViewHolder(view);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.img_delete)
        ImageView img_delete;

        @BindView(R.id.txt_product_name)
        TextView txt_product_name;

        @BindView(R.id.txt_sell_prices)
        TextView txt_sell_prices;

        @BindView(R.id.txt_off)
        TextView txt_off;

        @BindView(R.id.txt_min)
        TextView txt_min;

        @BindView(R.id.txt_count)
        TextView txt_count;

        @BindView(R.id.txt_incress)
        TextView txt_incress;

        @BindView(R.id.linear_cart)
        LinearLayout linear_cart;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
