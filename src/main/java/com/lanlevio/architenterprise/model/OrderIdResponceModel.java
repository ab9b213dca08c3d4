package com.lanlevio.architenterprise.model;

import b.b.c.x.a_2;
import b.b.c.x.c_2;

/**
 * Wraps a code, a message and one OrderIdGenrate. All three stay null until set, and getData
 * returns the same object that setData stored.
 */
public class OrderIdResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("data")
    private OrderIdGenrate data;
    @a_2
    @c_2("message")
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
