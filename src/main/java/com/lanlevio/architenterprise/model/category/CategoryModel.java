/*
 * Holds one category as Gson maps it from JSON, each field bound to its @SerializedName key and
 * read only through a getter. A key missing from the JSON leaves its field null, and status is
 * text, so it must be compared as a string, not as a number.
 */
package com.lanlevio.architenterprise.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of the shop; only status "1" is shown.
 */
public class CategoryModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("whatsapp_mobile")
    @Expose
    private String whatsappMobile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }

    public String getWhatsappMobile() {
        return whatsappMobile;
    }
}
