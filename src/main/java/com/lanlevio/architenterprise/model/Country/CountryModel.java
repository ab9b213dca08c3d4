/*
 * Gson fills the fields by their JSON names. A missing key leaves its field null, and with getters
 * only, an instance does not change after parsing.
 */
package com.lanlevio.architenterprise.model.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the register form's country picker.
 */
public class CountryModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountrycode() {
        return countrycode;
    }
}
