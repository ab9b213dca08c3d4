/*
 * Maps a response with a code, a message and a data array whose elements Gson builds as StateModel
 * objects.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateResponceModel {

    /**
     * Boxed Integer, so it stays null when the code key is absent.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is missing and an empty list for an empty array; getData returns this same
     * list object, so a caller's edits change the stored list.
     */
    @Expose
    @SerializedName("data")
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
