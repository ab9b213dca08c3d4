/*
 * Holds a TypedArray for the given attributes; getResourceId passes its argument as the index and
 * yields 0 when unset, and recycle must come after the last read.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class StyledResourceReader implements StyledAttributes {

    private final TypedArray typedArray;

    public StyledResourceReader(Context context, AttributeSet attrs, int[] styleableElements) {
        this.typedArray = context.obtainStyledAttributes(attrs, styleableElements);
    }

    @Override
    public int getResourceId(int resId) {
        return typedArray.getResourceId(resId, 0);
    }

    @Override
    public void recycle() {
        typedArray.recycle();
    }
}
