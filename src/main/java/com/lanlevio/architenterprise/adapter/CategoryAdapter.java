/*
 * RecyclerView adapter for CategoriesFragment that shows category rows from a list it holds by
 * reference. Only entries whose status is "1" get their image, capitalised name and click
 * handling. Taps report the row position to a single CategoryClickListener, set through
 * setClickListener, and are ignored while none is set.
 */
package com.lanlevio.architenterprise.adapter;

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
import com.lanlevio.architenterprise.fragment.CategoriesFragment;
import com.lanlevio.architenterprise.model.category.CategoryModel;
import com.lanlevio.architenterprise.util.AppUtils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.BindViewHolder> {
    CategoriesFragment fragment;
    ArrayList<CategoryModel> categories;

    private CategoryClickListener clickListener;

    public CategoryAdapter(CategoriesFragment fragment, ArrayList<CategoryModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    public int getItemCount() {
        return categories.size();
    }

    public void onBindViewHolder(CategoryAdapter.BindViewHolder holder, final int position) {
        CategoryModel model = categories.get(position);

        // Any status other than "1", compared ignoring case, sets nothing on the holder; a null
        // status throws here.
        if (model.getStatus().equalsIgnoreCase("1")) {
            // Context and resources come from the fragment, so it must be attached while rows
            // bind.
            CircularProgressDrawable progressCircularDrawable = new CircularProgressDrawable(fragment.getContext());
            progressCircularDrawable.setStrokeWidth(5f);
            progressCircularDrawable.setCenterRadius(25f);
            progressCircularDrawable.setColorSchemeColors(fragment.getResources().getColor(R.color.colorPrimaryDark));
            progressCircularDrawable.start();

            if (!TextUtils.isEmpty(model.getImg())) {
                // Glide is tied to the fragment's lifecycle, so its loads stop with it. The
                // spinner shows while loading, and a failed load shows img_not_found.
                Glide.with(fragment).load(model.getImg())
                        .apply((new RequestOptions()).placeholder(progressCircularDrawable).error(R.drawable.img_not_found))
                        .into(holder.img_category);
            }

            if (!TextUtils.isEmpty(model.getName())) {
                holder.txt_category_name.setText(AppUtils.capitalize(model.getName()));
            }

            holder.linear_main.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The listener gets a position, not the model, so it looks the entry up in
                        // the same list.
                        clickListener.onItemClick(position);
                    }
                }
            });

        }
    }

    public CategoryAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the fragment's context and not attached, because RecyclerView adds rows
        // itself.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_category, parent, false);
        return new CategoryAdapter.BindViewHolder(view);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_category)
        ImageView img_category;

        @BindView(R.id.txt_category_name)
        TextView txt_category_name;

        @BindView(R.id.linear_main)
        LinearLayout linear_main;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A single callback with the adapter position of the tapped row.
     */
    public interface CategoryClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; null stops tap reporting.
     */
    public void setClickListener(CategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
