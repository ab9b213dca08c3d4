/*
 * Wraps the answer that carries the category list, with the server's code and message beside the
 * parsed CategoryModel objects. code is a boxed Integer, so comparing it with an int unboxes it
 * and throws when the key was missing.
 */
package com.lanlevio.architenterprise.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The category list.
 */
public class CategoryResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CategoryModel> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoryModel> getData() {
        return data;
    }
}
