/*
 * Shows a list of filter attribute–value pairs in a RecyclerView. Each row holds one FilterModel,
 * with the attribute in one text view and the value in the other. The list passed in is used
 * directly, so its size sets the row count. Rows are inflated from list_filter, and their views
 * are found through ButterKnife.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.productdetails.FilterModel;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.BindViewHolder> {

    private Context context;
    private ArrayList<FilterModel> filters;

    public FilterAdapter(Context context, ArrayList<FilterModel> filters) {
        this.filters = filters;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {

        // The position always falls within filters.size(), which getItemCount reported.
        final FilterModel model = filters.get(position);

        // An empty attribute or value blanks the text, so a recycled row does not keep its earlier
        // text.
        if (!TextUtils.isEmpty(model.getAttribute())) {
            holder.txt_filter_name.setText(model.getAttribute());
        } else {
            holder.txt_filter_name.setText("");
        }
        
  
        if (!TextUtils.isEmpty(model.getValue())) {
            holder.txt_filter_value.setText(model.getValue());
        } else {
            holder.txt_filter_value.setText("");
        }

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context and without attaching, because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.list_filter, parent, false);

        return new BindViewHolder(v);
    }

    /**
     * ButterKnife.bind in the constructor fills both text fields from the row by their ids.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_filter_name)
        TextView txt_filter_name;

        @BindView(R.id.txt_filter_value)
        TextView txt_filter_value;


        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
