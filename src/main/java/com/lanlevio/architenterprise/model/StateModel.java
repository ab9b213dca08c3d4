/*
 * Gson-filled. Checkout shows the name in its pickers and sends the id as state_id.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state of the address forms.
 */
public class StateModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
