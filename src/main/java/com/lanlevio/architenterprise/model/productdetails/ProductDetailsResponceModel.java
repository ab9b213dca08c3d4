/*
 * Wraps the answer for one product: code and message, a data list that holds the product, the
 * related products, and a GlobalvarsModel of shop settings from the same answer. data is a list
 * even for one product, so a reader must check that it is non-null and non-empty before taking an
 * element.
 */
package com.lanlevio.architenterprise.model.productdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.architenterprise.model.GlobalvarsModel;
import java.util.List;

/**
 * A product, its related products and the shop settings.
 */
public class ProductDetailsResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ProductDetailsModel> data;
    @SerializedName("related_product")
    @Expose
    private List<RelatedProductModel> relatedProduct;
    @SerializedName("globalvars")
    @Expose
    private GlobalvarsModel globalvars;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductDetailsModel> getData() {
        return data;
    }

    public List<RelatedProductModel> getRelatedProduct() {
        return relatedProduct;
    }

    public GlobalvarsModel getGlobalvars() {
        return globalvars;
    }
}
