/*
 * Gson fills the two fields by their JSON names. code is an Integer, so it stays null when the
 * JSON has no code.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of calls that only report a result: the code and the server message.
 */
public class CommanModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
