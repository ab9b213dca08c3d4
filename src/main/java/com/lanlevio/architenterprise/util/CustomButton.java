/*
 * Button that loads a bundled semibold font when its XML sets the attribute the font views read,
 * and keeps the default typeface otherwise.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanlevio.architenterprise.R;

public class CustomButton extends Button {
    public CustomButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        applyFont(attrs);
    }

    // Any value of the custom typeface attribute switches to the semibold font.
    private void applyFont(AttributeSet attrs) {
        if (attrs != null) {
            // Reads the CustomEditTextView styleable shared with the text views; index 0 is its
            // first attribute, and the array is recycled once read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);
            final String customFont = typedArray.getString(0);
            if (customFont != null) {
                try {
                    // A missing asset makes createFromAsset throw; the error is printed and the
                    // default typeface stays.
                    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/montserrat_semibold.ttf");
                    setTypeface(tf);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            typedArray.recycle();
        }
    }
}
