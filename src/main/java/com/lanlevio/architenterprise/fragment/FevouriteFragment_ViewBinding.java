/*
 * Fills the fragment's two @BindView fields by looking up their ids in the inflated layout and
 * casting each to its declared type; ButterKnife.bind in onCreateView reaches this constructor.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.architenterprise.R;

public class FevouriteFragment_ViewBinding implements Unbinder {
    /**
     * The quoted field name is used in the exception that Utils.findRequiredViewAsType throws when
     * a view is missing or has the wrong type.
     */
    public FevouriteFragment_ViewBinding(FevouriteFragment fevouriteFragment, View view) {
        fevouriteFragment.recyclerview_fevourite_list = Utils.findRequiredViewAsType(view, R.id.recyclerview_fevourite_list, "field 'recyclerview_fevourite_list'", RecyclerView.class);
        fevouriteFragment.av_from_code = Utils.findRequiredViewAsType(view, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
    }
    @Override
    public void unbind() {
    }
}
