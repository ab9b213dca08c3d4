package com.lanlevio.architenterprise.model;

import b.b.c.x.a_2;
import b.b.c.x.c_2;

import java.util.List;

public class ShippingChargeResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts as null, not an empty list, so check it before iterating. setShippingCharge stores
     * the given list itself, so later changes to that list show through getShippingCharge.
     */
    @a_2
    @c_2("shipping_charge")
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
        this.shippingCharge = shippingCharge;
    }

}
