/*
 * Wraps one page of grid products: code and message, the ProductListModel list, the page count,
 * and a GlobalvarsModel parsed from the same answer. Every field reads null when its key is
 * missing, so totalPage and data need null checks before paging or iterating.
 */
package com.lanlevio.architenterprise.model.productlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.architenterprise.model.GlobalvarsModel;
import java.util.List;

/**
 * One page of products with the shop settings that decide prices, stock and shipping.
 */
public class ProductListResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ProductListModel> data;
    @SerializedName("total_page")
    @Expose
    private Integer totalPage;
    @SerializedName("globalvars")
    @Expose
    private GlobalvarsModel globalvars;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductListModel> getData() {
        return data;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public GlobalvarsModel getGlobalvars() {
        return globalvars;
    }
}
