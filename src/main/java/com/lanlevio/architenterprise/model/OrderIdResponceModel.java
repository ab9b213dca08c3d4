/*
 * Maps a response with a numeric code, a message and a data object of type OrderIdGenrate, each
 * filled by Gson from the matching JSON key.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderIdResponceModel {

    /**
     * Boxed, so a missing code makes getCode return null, and unboxing that result throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the data key is absent or null, so callers must check it before reading from it.
     */
    @Expose
    @SerializedName("data")
    private OrderIdGenrate data;
    @Expose
    @SerializedName("message")
    private String message;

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
     *         The data
     */
    public OrderIdGenrate getData() {
        return data;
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
     * @param code
     *         The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * 
     * @param data
     *         The data
     */
    public void setData(OrderIdGenrate data) {
        this.data = data;
    }

    /**
     * 
     * @param message
     *         The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
