/*
 * Holds one attribute name and its value for a product, as listed under filterArray of
 * ProductDetailsModel. Both are strings as sent and are null when missing.
 */
package com.lanlevio.architenterprise.model.productdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attribute and value pair of a product.
 */
public class FilterModel {
    @SerializedName("attribute")
    @Expose
    private String attribute;
    @SerializedName("value")
    @Expose
    private String value;

    public String getAttribute() {
        return attribute;
    }

    public String getValue() {
        return value;
    }
}
