/*
 * A plain mutable holder with public fields. The no-argument constructor leaves the name null and
 * both flags false.
 */
package com.lanlevio.architenterprise.model;

/**
 * One entry of the drawer menu. isGroup marks a group row; hasChildren tells whether it opens a
 * list of child entries.
 */
public class MenuModel {

    public String menuName;
    public boolean isGroup;
    public boolean hasChildren;

    public MenuModel() {
    }

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren) {
        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }
}
