package com.lanlevio.architenterprise.model;

import b.b.c.x.a_2;
import b.b.c.x.c_2;

import java.util.List;

public class StateResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    /**
     * Starts as null rather than empty, so check it before iterating. setData keeps the caller's
     * list, not a copy, so changes made to it later show through getData.
     */
    @a_2
    @c_2("data")
    private List<StateModel> data = null;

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
    public List<StateModel> getData() {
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
    public void setData(List<StateModel> data) {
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
