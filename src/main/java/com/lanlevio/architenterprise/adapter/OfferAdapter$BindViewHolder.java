/*
 * Holds the offer image and main layout of one offer row. ButterKnife.bind fills both fields from
 * the row view by their ids when the holder is built.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;

public class OfferAdapter$BindViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.img_offer)
    ImageView img_offer;

  @BindView(R.id.linea_main)
    LinearLayout linea_main;

    protected OfferAdapter$BindViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
