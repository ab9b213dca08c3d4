/*
 * Fills the two text fields of a filter-row holder from an inflated row, and clears them in
 * unbind. The binding holds the holder until unbind, which can run only once.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class FilterAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.BindViewHolder target;

  public FilterAdapter$BindViewHolder_ViewBinding(final FilterAdapter.BindViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in source as TextViews. A missing one fails here, and the quoted field
    // name identifies it in the error.
    target.txt_filter_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'txt_filter_name'", TextView.class);
    target.txt_filter_value = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_filter_value, "field 'txt_filter_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.BindViewHolder target = this.target;
    // The target is read into a local first, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_filter_name = null;
    target.txt_filter_value = null;
  }
}
