/*
 * Stand-in for the AHBottomNavigation library (com.aurelhubert:ahbottomnavigation), which no
 * registry here serves. Written for this project from its callers: only the members MainActivity
 * uses. A bar of tabs, one per item, with their titles always shown; the selected tab takes the
 * accent colour, the others the inactive colour, and a click on a tab selects it and calls the
 * tab-selected listener with its position.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tabs here are plain text titles with no icons, unlike the library, whose bar items each carry an
 * icon as well as a title.
 */
public class AHBottomNavigation extends LinearLayout {

    /**
     * Only ALWAYS_SHOW exists here, while the library's enum also offers other title modes such as
     * ALWAYS_HIDE.
     */
    public enum TitleState { ALWAYS_SHOW }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private OnTabSelectedListener tabSelectedListener;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int currentItem = 0;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /** Replaces the tabs with one per title. */
    void setItems(List<CharSequence> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tab.setOnClickListener(v -> selectTab(position));
            addView(tab);
        }
        paintTabs();
    }

    private void selectTab(int position) {
        boolean wasSelected = position == currentItem;
        if (tabSelectedListener == null || tabSelectedListener.onTabSelected(position, wasSelected)) {
            currentItem = position;
            paintTabs();
        }
    }

    private void paintTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentItem ? accentColor : inactiveColor);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTitleState(TitleState titleState) {
        // Titles are always shown.
    }

    public void setTranslucentNavigationEnabled(boolean translucentNavigationEnabled) {
        // The bar sits in the layout; there is no system navigation bar to draw under.
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        paintTabs();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        paintTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
