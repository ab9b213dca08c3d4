/*
 * Adds nothing to ScrollView, and since its only constructor takes (Context, AttributeSet), it is
 * created through layout inflation.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the product details screen.
 */
public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
