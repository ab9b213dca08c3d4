/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), which no registry here serves. Written for
 * this project from its callers: a view the layouts place and the code shows or hides; while
 * shown it draws a turning arc.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour is fixed and the layout's indicator attributes go unread, unlike the library, which
 * takes its indicator style and colour from them.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.parseColor("#EC268F"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(bounds, start, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(16);
        }
    }
}
