/*
 * Holds two shipping charge values as Strings, keyed shipping_charge and shipping_charge_cod;
 * ShippingChargeResponceModel parses a list of these.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingChargeModel {

    /**
     * Kept as a String, so callers must parse it before doing arithmetic; Gson stores a bare JSON
     * number such as 40.5 as the text "40.5".
     */
    @Expose
    @SerializedName("shipping_charge")
    private String shippingCharge;
    @Expose
    @SerializedName("shipping_charge_cod")
    private String shippingChargeCod;

    /**
     * 
     * @return
     *         The shippingCharge
     */
    public String getShippingCharge() {
        return shippingCharge;
    }

    /**
     * 
     * @return
     *         The shippingChargeCod
     */
    public String getShippingChargeCod() {
        return shippingChargeCod;
    }

    /**
     * 
     * @param shippingCharge
     *         The shipping_charge
     */
    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    /**
     * 
     * @param shippingChargeCod
     *         The shipping_charge_cod
     */
    public void setShippingChargeCod(String shippingChargeCod) {
        this.shippingChargeCod = shippingChargeCod;
    }

}
