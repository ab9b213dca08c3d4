/*
 * RecyclerView adapter for LoginActivity that lists countries from a list held by reference,
 * showing each capitalised name next to its dialling code. Rows only display text, and this
 * adapter handles no taps.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.model.Country.CountryModel;
import com.lanlevio.architenterprise.util.AppUtils;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.BindViewHolder> {

    LoginActivity activity;
    ArrayList<CountryModel> countries;

    public CountryAdapter(LoginActivity activity, ArrayList<CountryModel> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so callers that change the list must notify
        // the adapter.
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        CountryModel model = countries.get(position);

        holder.txt_name_country.setText(AppUtils.capitalize(model.getName()));
        // The code is wrapped as written, so a stored "44" shows as "( +44 )".
        holder.txt_country_code.setText("( +" + model.getCountrycode() + " )");

    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the activity as context and not attached to the parent, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.country_list, parent, false);
        return new BindViewHolder(view);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_counry)
        LinearLayout linear_counry;

        @BindView(R.id.txt_country_code)
        TextView txt_country_code;

        @BindView(R.id.txt_name_country)
        TextView txt_name_country;

        public BindViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
