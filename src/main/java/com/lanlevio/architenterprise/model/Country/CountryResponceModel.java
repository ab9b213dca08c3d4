/*
 * Wraps the list in the same code-and-message envelope as the other answers. data is null when the
 * key is absent.
 */
package com.lanlevio.architenterprise.model.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The country list.
 */
public class CountryResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CountryModel> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CountryModel> getData() {
        return data;
    }
}
