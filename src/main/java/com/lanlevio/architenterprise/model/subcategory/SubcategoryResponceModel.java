/*
 * Wraps the subcategory list of one category with the server's code and message. code is a boxed
 * Integer and data is a list, and either one is null when its key is missing.
 */
package com.lanlevio.architenterprise.model.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The subcategories of one category.
 */
public class SubcategoryResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<SubcategoryModel> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<SubcategoryModel> getData() {
        return data;
    }
}
