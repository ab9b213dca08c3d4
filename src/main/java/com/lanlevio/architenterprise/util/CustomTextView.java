/*
 * TextView counterpart of CustomEditTextView: the first attribute of the same styleable names a
 * file under the assets font folder that becomes the typeface.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanlevio.architenterprise.R;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    private void applyFont(AttributeSet attrs) {
        if (attrs != null) {
            // Without attrs, as when the view is built in code with a null set, nothing is read
            // and the default typeface stays.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);
            final String customFont = typedArray.getString(0);
            if (customFont != null) {
                try {
                    // A bad or missing file name throws here; the error is printed and the view
                    // keeps its default font.
                    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/" + customFont);
                    setTypeface(tf);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            typedArray.recycle();
        }
    }
}
