/*
 * Gson fills each field by the JSON name on its annotation. Prices, quantity and discounts stay as
 * the server's strings, so any sums are done elsewhere. Checkout reads only the id. A field is
 * null when its key is absent, and with getters only, a row does not change after parsing.
 */
package com.lanlevio.architenterprise.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the user's cart. Serializable because the cart travels to checkout in an Intent.
 */
public class CartModel implements Serializable {
    /**
     * The cart row's own id, not the product's; checkout joins these ids into cart_ids.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Three price fields kept as strings, exactly as sent.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("sellprice")
    @Expose
    private String sellprice;
    @SerializedName("mrpprice")
    @Expose
    private String mrpprice;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Per-row amounts, separate from the cart-wide totals in CartResponceModel.Master.
     */
    @SerializedName("reseller_discount")
    @Expose
    private String resellerDiscount;
    @SerializedName("special_online_payment_discount_amount")
    @Expose
    private String specialOnlinePaymentDiscountAmount;
    /**
     * Read only through its getter.
     */
    @SerializedName("timg1")
    @Expose
    private String timg1;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getSellprice() {
        return sellprice;
    }

    public String getMrpprice() {
        return mrpprice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getResellerDiscount() {
        return resellerDiscount;
    }

    public String getSpecialOnlinePaymentDiscountAmount() {
        return specialOnlinePaymentDiscountAmount;
    }

    public String getTimg1() {
        return timg1;
    }
}
