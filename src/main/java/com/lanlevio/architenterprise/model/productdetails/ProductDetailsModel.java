/*
 * Holds one product as Gson maps it for the details screen: prices, stock, shipping, tax, unit,
 * sku, moq, description, images, attribute pairs and the favourite flag. Nothing can change after
 * parsing, and every scalar is a string, so arithmetic needs parsing first and a missing key gives
 * null.
 */
package com.lanlevio.architenterprise.model.productdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One product with all that its details screen shows.
 */
public class ProductDetailsModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sellprice")
    @Expose
    private String sellprice;
    @SerializedName("mrpprice")
    @Expose
    private String mrpprice;
    /**
     * Stock status is text, not a boolean or a count, so it must be compared as a string.
     */
    @SerializedName("stockstatus")
    @Expose
    private String stockstatus;
    @SerializedName("shipping_type")
    @Expose
    private String shippingType;
    /**
     * A discount amount kept as text; nothing here subtracts it from sellprice, so any price shown
     * after it must be computed by the reader.
     */
    @SerializedName("special_online_payment_discount_amount")
    @Expose
    private String specialOnlinePaymentDiscountAmount;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;
    @SerializedName("cgst_tax")
    @Expose
    private String cgstTax;
    @SerializedName("sgst_tax")
    @Expose
    private String sgstTax;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("moq")
    @Expose
    private String moq;
    @SerializedName("reseller_discount")
    @Expose
    private String resellerDiscount;
    @SerializedName("longd")
    @Expose
    private String longd;
    @SerializedName("img1")
    @Expose
    private String img1;
    /**
     * imges is a list of strings kept apart from img1, and either one may be null on its own.
     */
    @SerializedName("imges")
    @Expose
    private List<String> imges;
    /**
     * Attribute and value pairs as FilterModel objects, in the order the JSON array listed them.
     */
    @SerializedName("filter_array")
    @Expose
    private List<FilterModel> filterArray;
    /**
     * The favourite flag is text rather than a boolean, so it is tested by string comparison.
     */
    @SerializedName("is_favourite")
    @Expose
    private String isFavourite;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSellprice() {
        return sellprice;
    }

    public String getMrpprice() {
        return mrpprice;
    }

    public String getStockstatus() {
        return stockstatus;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getSpecialOnlinePaymentDiscountAmount() {
        return specialOnlinePaymentDiscountAmount;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getCgstTax() {
        return cgstTax;
    }

    public String getSgstTax() {
        return sgstTax;
    }

    public String getSku() {
        return sku;
    }

    public String getMoq() {
        return moq;
    }

    public String getResellerDiscount() {
        return resellerDiscount;
    }

    public String getLongd() {
        return longd;
    }

    public String getImg1() {
        return img1;
    }

    public List<String> getImges() {
        return imges;
    }

    public List<FilterModel> getFilterArray() {
        return filterArray;
    }

    public String getIsFavourite() {
        return isFavourite;
    }
}
