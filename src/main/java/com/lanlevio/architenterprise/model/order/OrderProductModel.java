/*
 * Holds one line of a placed order as Gson maps it: the product name, the price and timg1. All are
 * strings as sent and are null when their key is absent.
 */
package com.lanlevio.architenterprise.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of a placed order.
 */
public class OrderProductModel {
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("timg1")
    @Expose
    private String timg1;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getTimg1() {
        return timg1;
    }
}
