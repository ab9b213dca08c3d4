/*
 * Wraps the registration answer: the code and message, and under data a single object, not a list,
 * that holds the new register id. RegisterData is static, so Gson can create it without an
 * enclosing RegisterResponceModel; data is null when the key is missing.
 */
package com.lanlevio.architenterprise.model.usermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a registration.
 */
public class RegisterResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private RegisterData data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RegisterData getData() {
        return data;
    }

    /**
     * The new account.
     */
    public static class RegisterData {
        @SerializedName("register_id")
        @Expose
        private String registerId;

        public String getRegisterId() {
            return registerId;
        }
    }
}
