/*
 * Holds two RecyclerView fields, one for offers and one for products, that ButterKnife assigns by
 * id; the empty public constructor lets the system recreate the fragment.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.architenterprise.R;

public class OfferFragment extends Fragment {

    @BindView(R.id.recyclerview_offer)
    RecyclerView recyclerview_offer;
    @BindView(R.id.recyclerview_product)
    RecyclerView recyclerview_product;

    public OfferFragment() {
        // Required empty public constructor
    }


}
