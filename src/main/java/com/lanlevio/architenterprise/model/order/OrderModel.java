/*
 * Holds one placed order as Gson maps it from JSON: the buyer's contact and address, the money
 * amounts, the payment method and status, the tax figures, the courier details and the ordered
 * product lines. Nothing can change after parsing, and every scalar is the string that was sent,
 * so dates and amounts must be parsed by whoever shows or sums them.
 */
package com.lanlevio.architenterprise.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One placed order with its address, totals, payment, status and tracking.
 */
public class OrderModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("cmobile")
    @Expose
    private String cmobile;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * subtotal, discount, scharge, schargeCod and grandtotal are separate strings, and nothing
     * here recomputes grandtotal from the others, so it holds only what the server sent.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("scharge")
    @Expose
    private String scharge;
    @SerializedName("scharge_cod")
    @Expose
    private String schargeCod;
    @SerializedName("grandtotal")
    @Expose
    private String grandtotal;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * gstType and the three tax amounts arrive independently and none is computed from another
     * here, so a missing amount reads as null rather than zero.
     */
    @SerializedName("gst_type")
    @Expose
    private String gstType;
    @SerializedName("cgst_tax_amount")
    @Expose
    private String cgstTaxAmount;
    @SerializedName("sgst_tax_amount")
    @Expose
    private String sgstTaxAmount;
    @SerializedName("igst_tax_amount")
    @Expose
    private String igstTaxAmount;
    /**
     * The docket, the courier name and the link are plain strings, and any of them may be null.
     * The link must still be parsed into a URI before it can be opened.
     */
    @SerializedName("tracking_docket")
    @Expose
    private String trackingDocket;
    @SerializedName("courier_name")
    @Expose
    private String courierName;
    @SerializedName("courier_tracking_link")
    @Expose
    private String courierTrackingLink;
    /**
     * Product lines of this order, parsed as OrderProductModel objects; the list is null when the
     * key is absent and empty when the server sent no lines.
     */
    @SerializedName("order")
    @Expose
    private List<OrderProductModel> order;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getFullname() {
        return fullname;
    }

    public String getCmobile() {
        return cmobile;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getDiscount() {
        return discount;
    }

    public String getScharge() {
        return scharge;
    }

    public String getSchargeCod() {
        return schargeCod;
    }

    public String getGrandtotal() {
        return grandtotal;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getGstType() {
        return gstType;
    }

    public String getCgstTaxAmount() {
        return cgstTaxAmount;
    }

    public String getSgstTaxAmount() {
        return sgstTaxAmount;
    }

    public String getIgstTaxAmount() {
        return igstTaxAmount;
    }

    public String getTrackingDocket() {
        return trackingDocket;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierTrackingLink() {
        return courierTrackingLink;
    }

    public List<OrderProductModel> getOrder() {
        return order;
    }
}
