/*
 * Holds one subcategory as Gson maps it: its id, name and image and the name of its parent
 * category. All are strings as sent, read only through getters, and null when absent.
 */
package com.lanlevio.architenterprise.model.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subcategory of a category.
 */
public class SubcategoryModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
