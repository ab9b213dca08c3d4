/*
 * Holds one related product as Gson maps it, with the same price, quantity, discount, shipping and
 * stock fields as a grid product but no favourite flag. All values are strings as sent and are
 * null when the key is absent; cart_count is public so that callers can write it.
 */
package com.lanlevio.architenterprise.model.productdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product shown under another product's details.
 */
public class RelatedProductModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img1")
    @Expose
    private String img1;
    @SerializedName("sellprice")
    @Expose
    private String sellprice;
    @SerializedName("mrpprice")
    @Expose
    private String mrpprice;
    @SerializedName("product_qty")
    @Expose
    private String productQty;
    @SerializedName("reseller_discount")
    @Expose
    private String resellerDiscount;
    @SerializedName("shipping_type")
    @Expose
    private String shippingType;
    /**
     * stockstatus is text and is compared as a string, not as a count; productQty is a separate
     * string of its own.
     */
    @SerializedName("stockstatus")
    @Expose
    private String stockstatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg1() {
        return img1;
    }

    public String getSellprice() {
        return sellprice;
    }

    public String getMrpprice() {
        return mrpprice;
    }

    public String getProductQty() {
        return productQty;
    }

    public String getResellerDiscount() {
        return resellerDiscount;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getStockstatus() {
        return stockstatus;
    }

    /**
     * Quantity sent when the product is added to the cart; the lists set it to "1" on a tap.
     */
    @SerializedName("cart_count")
    @Expose
    public String cart_count;

    /**
     * Returns the JSON value or whatever a caller last assigned to the public field, and is null
     * when neither has set it.
     */
    public String getCart_count() {
        return cart_count;
    }
}
