/*
 * Turns touches on a RecyclerView into item clicks and long clicks: a GestureDetector reads each
 * event, and the child under the touch point and its adapter position go to OnItemClickListener.
 * The listener only watches events and never claims them, so scrolling and child views keep
 * working.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;

    public RecyclerItemClickListener(final Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null && listener != null) {
                    // The value from getChildAdapterPosition for the pressed child is passed as the position.
                    listener.onLongItemClick(view, recyclerView.getChildAdapterPosition(view));
                }

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the up event of a single tap as
                // handled, which is what fires onItemClick in onInterceptTouchEvent.
                return true;
            }
        });
    }

    private GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {


        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The position can be -1 (RecyclerView.NO_POSITION) for a child not bound to the
            // adapter, such as one being removed.
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }

        // Always false, so the RecyclerView never routes later events to the empty onTouchEvent.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onLongItemClick(View view, int position);
    }
}
