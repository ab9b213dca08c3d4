/*
 * Stand-in for the AHBottomNavigation library's menu adapter (com.aurelhubert:ahbottomnavigation),
 * which no registry here serves. Written for this project from its callers: it reads the items of
 * a menu resource and puts one tab per item on the bar.
 */
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Only each menu item's title is read here, while the library's adapter also puts each item's icon
 * on its tab.
 */
public class AHBottomNavigationAdapter {

    private final List<CharSequence> titles = new ArrayList<>();

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
    }

    /**
     * The colours are the tabs' background colours of the library's coloured mode, which this
     * app leaves off.
     */
    public void setupWithBottomNavigation(AHBottomNavigation bottomNavigation, int[] colors) {
        bottomNavigation.setItems(titles);
    }
}
