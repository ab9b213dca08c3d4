/*
 * Looks up the four views MainActivity marks with BindView inside the given root view and assigns
 * them to its fields by id.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType fails if the id is missing from the view or has another type.
     */
    public MainActivity_ViewBinding(MainActivity activity, View view) {

        activity.txt_title = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txt_title'", TextView.class);
        activity.img_logo = Utils.findRequiredViewAsType(view, R.id.img_logo, "field 'img_logo'", ImageView.class);
        activity.linear_search = Utils.findRequiredViewAsType(view, R.id.linear_search, "field 'linear_search'", LinearLayout.class);
        activity.search_view = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'search_view'", TextView.class);
    }
    /**
     * Unbinding leaves the activity's view fields as they are.
     */
    @Override
    public void unbind() {
    }
}
