/*
 * Shows subcategories in a RecyclerView, one list_home_category row for each SubcategoryModel. The
 * owning SubCategoryFragment supplies the inflater context and the resources, and Glide requests
 * are made through it. Each bind sets the capitalized name, then either loads the image or clears
 * it to a fallback. Row clicks pass the bound position to the OnSubcategoryClickListener and are
 * ignored while none is set.
 */
package com.lanlevio.architenterprise.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.fragment.SubCategoryFragment;
import com.lanlevio.architenterprise.model.subcategory.SubcategoryModel;
import com.lanlevio.architenterprise.util.AppUtils;

import java.util.ArrayList;

public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.BindViewHolder> {

    /**
     * getContext and getResources are called on this fragment while rows are created and bound, so
     * it must be attached to a context whenever the list lays out.
     */
    SubCategoryFragment fragment;
    private ArrayList<SubcategoryModel> subcategories;

    private OnSubcategoryClickListener listener;

    public interface OnSubcategoryClickListener {
        void onSubcategoryClick(int position);
    }


    public SubcategoryAdapter(SubCategoryFragment fragment, ArrayList<SubcategoryModel> subcategories) {
        this.fragment = fragment;
        this.subcategories = subcategories;
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final SubcategoryModel model = subcategories.get(position);

        if (!TextUtils.isEmpty(model.getName())) {
            // An empty name clears the text, so a recycled row does not keep another subcategory's
            // name.
            holder.txt_subcategory_name.setText(AppUtils.capitalize(model.getName().toLowerCase()));
        } else {
            holder.txt_subcategory_name.setText("");
        }


        // The spinner and the Glide load happen only for a non-empty image URL; an empty one shows
        // the not-found image in place of the row's earlier one.
        // Glide.with(fragment) ties the request to the fragment's lifecycle.
        if (!TextUtils.isEmpty(model.getImg())) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(fragment.getContext());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(fragment.getResources().getColor(R.color.colorPrimaryDark));
            circularProgressDrawable.start();
            String img_url = model.getImg();
            // Logs each image URL under the tag "Image_path" on every bind.
            Log.d("Image_path", img_url);

            Glide.with(fragment)
                    .load(img_url)
                    .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found))
                    .into(holder.img_category);

        } else {
            Glide.with(fragment).clear(holder.img_category);
            holder.img_category.setImageResource(R.drawable.img_not_found);
        }


        // position is captured at bind time and sent as is when the row is clicked.
        holder.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSubcategoryClick(position);
                }
            }
        });
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_home_category, viewGroup, false);
        return new BindViewHolder(view);
    }


    public class BindViewHolder extends RecyclerView.ViewHolder {
        public BindViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through the generated binding class, which throws
            // if any id is missing.
            ButterKnife.bind(this, view);

        }

        @BindView(R.id.card_main)
        RelativeLayout card_main;
        @BindView(R.id.img_category)
        ImageView img_category;
        @BindView(R.id.txt_subcategory_name)
        TextView txt_subcategory_name;


    }

    /**
     * Can be called at any time, because the click handler reads the field when the click happens.
     */
    public void setListener(OnSubcategoryClickListener listener) {
        this.listener = listener;
    }

}
