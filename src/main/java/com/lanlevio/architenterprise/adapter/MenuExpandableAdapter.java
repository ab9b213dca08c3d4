/*
 * Feeds an expandable list from a flat list of top-level MenuModel entries plus a map from each
 * entry to its child entries. Group rows use list_group_header and get their title, font and
 * right-side drawable from the entry's isGroup flag and whether the group is expanded. Child rows
 * use list_group_child and show the child's menuName. Every child lookup goes from a group
 * position through menuList and then childMap, so both collections must use the same keys. A group
 * with no map entry reports zero children.
 */
package com.lanlevio.architenterprise.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.MenuModel;

import java.util.HashMap;
import java.util.List;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<MenuModel> menuList;
    /**
     * Keys are the MenuModel objects from menuList. HashMap matches them by equals and hashCode,
     * and each value holds that group's children in display order.
     */
    private HashMap<MenuModel, List<MenuModel>> childMap;

    public MenuExpandableAdapter(Context context, List<MenuModel> menuList, HashMap<MenuModel, List<MenuModel>> childMap) {
        this.context = context;
        this.menuList = menuList;
        this.childMap = childMap;

    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosititon) {
        // Resolves the group position to its MenuModel, then to its child list. A group with no
        // entry in childMap would throw here, but getChildrenCount reports 0 for such groups, so
        // the list never asks for their children.
        return this.childMap.get(this.menuList.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        //Child view
        final String childText = getChild(groupPosition, childPosition).menuName;
        // A child view is filled only when its parent group has isGroup set. Otherwise convertView
        // is returned as it was passed in, with nothing inflated and no text set.
        final boolean isGroup = getGroup(groupPosition).isGroup;

        if (isGroup) {
            // Recycled rows arrive in convertView, so the layout is inflated only when there is
            // nothing to reuse.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group_child, null);
            }
            TextView txtListChild = convertView
                    .findViewById(R.id.lblListItem);
            txtListChild.setText(childText);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group with no map entry, such as a plain menu item with no sub-items, counts as having
        // 0 children and so cannot expand into rows.
        if (this.childMap.get(this.menuList.get(groupPosition)) == null) {
            return 0;
        }
        return this.childMap.get(this.menuList.get(groupPosition)).size();
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return this.menuList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.menuList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions. hasStableIds returns false, so the list does not treat them as
        // identities across data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        //Group view
        final String listTitle = getGroup(groupPosition).menuName;
        final boolean isGroup = getGroup(groupPosition).isGroup;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group_header, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        if (isGroup) {
            lblListHeader.setTypeface(null, Typeface.BOLD);
        }

        lblListHeader.setText(listTitle);

        // Expanded rows get the semibold font and collapsed rows the regular font. Only collapsed
        // rows set a right drawable: ic_right for groups and the transprant colour resource for
        // other entries. An expanded row leaves the compound drawable as it was on that recycled
        // view.
        if (isGroup) {
            if (isExpanded) {
                // createFromAsset reads the font file from the app's assets on every bind of a
                // row.
                lblListHeader.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/montserrat_semibold.ttf"), Typeface.BOLD);
            } else {
                lblListHeader.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/montserrat_regular.ttf"), Typeface.NORMAL);
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            }
        } else {
            if (isExpanded) {
                lblListHeader.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/montserrat_semibold.ttf"), Typeface.BOLD);
            } else {
                lblListHeader.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/montserrat_regular.ttf"), Typeface.NORMAL);
                lblListHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.color.transprant, 0);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, whatever its position.
        return true;
    }

}
