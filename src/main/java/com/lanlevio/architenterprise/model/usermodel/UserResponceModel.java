/*
 * Wraps a profile answer: code and message, a single UserModel under data, and a GlobalvarsModel
 * of shop settings from the same answer. Both objects are null when their keys are missing, so
 * callers check them before reading.
 */
package com.lanlevio.architenterprise.model.usermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.architenterprise.model.GlobalvarsModel;

/**
 * A user profile with the shop settings.
 */
public class UserResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private UserModel data;
    @SerializedName("globalvars")
    @Expose
    private GlobalvarsModel globalvars;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserModel getData() {
        return data;
    }

    public GlobalvarsModel getGlobalvars() {
        return globalvars;
    }
}
