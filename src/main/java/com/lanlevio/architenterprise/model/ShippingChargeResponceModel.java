/*
 * Maps a response holding a code, a message and a shipping_charge array whose elements Gson turns
 * into ShippingChargeModel objects.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingChargeResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Starts as null and stays null when the key is absent, while an empty JSON array gives an
     * empty list, so callers must handle both cases.
     */
    @Expose
    @SerializedName("shipping_charge")
    private List<ShippingChargeModel> shippingCharge = null;

    /**
     * 
     * @return
     *         The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * 
     * @return
     *         The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *         The shippingCharge
     */
    public List<ShippingChargeModel> getShippingCharge() {
        return shippingCharge;
    }

    /**
     * 
     * @param code
     *         The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * 
     * @param message
     *         The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @param shippingCharge
     *         The shipping_charge
     */
    public void setShippingCharge(List<ShippingChargeModel> shippingCharge) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getShippingCharge.
        this.shippingCharge = shippingCharge;
    }

}
