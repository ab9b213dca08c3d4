/*
 * Response envelope that Gson builds from JSON: a numeric code, a message, a logout flag, a
 * version number and a nested VersionDataModel. The fields use boxed types, so a key absent from
 * the JSON stays null and callers must check before unboxing.
 */
package com.lanlevio.architenterprise.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponceModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("logout")
    @Expose
    private Boolean logout;

    /**
     * Parsed into VersionDataModel with that class's own key bindings; null when the response has
     * no data key.
     */
    @SerializedName("data")
    @Expose
    private VersionDataModel data;
    @SerializedName("version")
    @Expose
    private Integer version;

    public Integer getCode() {
        return code;
    }

    public VersionDataModel getData() {
        return data;
    }

    public Boolean getLogout() {
        return logout;
    }

    public String getMessage() {
        return message;
    }

    public Integer getVersion() {
        return version;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(VersionDataModel data) {
        this.data = data;
    }

    public void setLogout(Boolean logout) {
        this.logout = logout;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
