/*
 * Holds the signed-in user's profile as Gson maps it: ids and names, email, two mobile numbers,
 * address parts, address type, discount and user type. Every field is the string that was sent,
 * cannot change after parsing, and is null when its key is absent.
 */
package com.lanlevio.architenterprise.model.usermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile.
 */
public class UserModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * cmobile and cmobileSecondary are separate keys, and nothing here falls back from one to the
     * other when one is empty.
     */
    @SerializedName("cmobile")
    @Expose
    private String cmobile;
    @SerializedName("cmobile_secondary")
    @Expose
    private String cmobileSecondary;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    /**
     * userDiscount and userType arrive as text: the discount must be parsed before it is used in a
     * price, and the user type is compared as a string.
     */
    @SerializedName("user_discount")
    @Expose
    private String userDiscount;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * Bound to the key landmark_1, so the getter's name drops the underscore.
     */
    @SerializedName("landmark_1")
    @Expose
    private String landmark1;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getCmobile() {
        return cmobile;
    }

    public String getCmobileSecondary() {
        return cmobileSecondary;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCountry() {
        return country;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getUserDiscount() {
        return userDiscount;
    }

    public String getUserType() {
        return userType;
    }

    public String getLandmark1() {
        return landmark1;
    }
}
