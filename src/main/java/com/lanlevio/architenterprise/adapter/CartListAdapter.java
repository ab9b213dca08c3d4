/*
 * RecyclerView adapter that shows cart rows for CartListActivity from a list shared with the
 * caller, so changes to that list show once the caller notifies the adapter. Each bind fills in
 * the name, sell price, discount, quantity and image, then wires the delete, plus and minus taps
 * to one CartItemListener with the row's position. The adapter never changes quantities or the
 * list itself; the listener set through setItemListener does that, and taps made before one is set
 * are ignored.
 */
package com.lanlevio.architenterprise.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.model.cart.CartModel;
import com.lanlevio.architenterprise.util.AppUtils;

import java.util.ArrayList;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.BindViewHolder> {

    private CartListActivity activity;
    /**
     * Held by reference, not copied; getItemCount and every bind read it live.
     */
    private ArrayList<CartModel> cartItems;
    private CartItemListener itemListener;

    public CartListAdapter(CartListActivity activity, ArrayList<CartModel> cartItems) {
        this.activity = activity;
        this.cartItems = cartItems;
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BindViewHolder holder, final int position) {

        final CartModel model = cartItems.get(position);

        if(!TextUtils.isEmpty(model.getProductName())){
            // Lower-cased first so AppUtils.capitalize gets uniform input.
            holder.txt_product_name.setText(AppUtils.capitalize(model.getProductName().toLowerCase()));
        }
        if(!TextUtils.isEmpty(model.getPrice())){
            holder.txt_sell_prices.setText("₹ " +model.getSellprice());
        }

        // The discount needs both prices. Both strings are parsed as floats and rounded to whole
        // numbers before they are compared.
        if(!TextUtils.isEmpty(model.getSellprice()) && !TextUtils.isEmpty(model.getMrpprice())) {

            int sell = Math.round(Float.valueOf(model.getSellprice()));
            int mrp = Math.round(Float.valueOf(model.getMrpprice()));

            // The checks keep mrp from being zero and make off at most 99. With sell 449.5 and mrp
            // 999: 450*100/999 = 45, so "55 % Off". sell*100 stays in int range below about 21
            // million.
            if (sell != 0 && mrp != 0 && sell < mrp) {
                try {
                    int off = 100 - ((sell * 100) / mrp);
                    if (off != 0 && off < 100) {
                        holder.txt_off.setVisibility(View.VISIBLE);
                        holder.txt_off.setText(String.valueOf(off) + " % Off");
                    }
                } catch (Exception e) {
                    holder.txt_off.setVisibility(View.GONE);
                    System.out.println("Catch" + e.getMessage());
                }
            } else {
                holder.txt_off.setVisibility(View.GONE);
            }
        }

        if(!TextUtils.isEmpty(model.getQuantity())){
            // The quantity is shown as the stored text, without parsing.
            holder.txt_count.setText(model.getQuantity());
        }

        // The spinner drawable is the placeholder while Glide loads timg1, and a failed load shows
        // img_not_found.
        if(!TextUtils.isEmpty(model.getTimg1())){

            CircularProgressDrawable progressCircularDrawable = new CircularProgressDrawable(activity);
            progressCircularDrawable.setStrokeWidth(5f);
            progressCircularDrawable.setCenterRadius(25f);
            progressCircularDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimaryDark));
            progressCircularDrawable.start();
            Glide.with(activity).load(model.getTimg1())
                    .apply(new RequestOptions().placeholder(progressCircularDrawable)
                            .error(R.drawable.img_not_found))
                    .into(holder.img_product);
        }


        // Delete always asks the listener to remove the row, whatever the quantity.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(itemListener!=null){
                    itemListener.onRemove(position);
                }

            }
        });

        // No upper limit is checked here; onIncrease gets every tap.
        holder.txt_incress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(itemListener!=null){
                    itemListener.onIncrease(position);
                }
            }
        });


        holder.txt_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At quantity "1", minus asks for removal instead of a decrease, so the count
                // never goes to 0 from here. Any other text, such as "3", asks for a decrease.
                if(model.getQuantity().equalsIgnoreCase("1")){
                    if(itemListener!=null){
                        itemListener.onRemove(position);
                    }
                }else{
                    if(itemListener!=null){
                        itemListener.onDecrease(position);
                    }
                }

            }
        });


    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_cart, parent, false);
        return new BindViewHolder(view);
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through
     * CartListAdapter$BindViewHolder_ViewBinding.
     */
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

        public BindViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; null turns tap handling off.
     */
    public void setItemListener(CartItemListener itemListener){
        this.itemListener=itemListener;
    }

    /**
     * Callbacks receive adapter positions and must update cartItems and notify the adapter
     * themselves.
     */
    public interface CartItemListener{
        void onIncrease(int position);

        void onDecrease(int position);

        void onRemove(int position);
    }
}
