/*
 * Plain holder for a set of contact strings that Gson fills from a JSON object. Each private field
 * is bound to a snake_case key by @SerializedName, and @Expose includes it when Gson is set to use
 * only exposed fields. The getters and setters read and write the fields with no checks, so a key
 * absent from the JSON leaves its field null.
 */
package com.lanlevio.architenterprise.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDataModel {
    /**
     * The annotation fixes the JSON key, so renaming a Java field keeps parsing intact, while
     * editing the string in quotes changes which key is read.
     */
    @SerializedName("regd_office")
    @Expose
    private String regdOffice;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("branch_office")
    @Expose
    private String branchOffice;
    @SerializedName("online_support")
    @Expose
    private String onlineSupport;
    @SerializedName("sales_office")
    @Expose
    private String salesOffice;
    @SerializedName("support")
    @Expose
    private String support;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("sales")
    @Expose
    private String sales;


    public String getBranchOffice() {
        return branchOffice;
    }

    public String getEmail() {
        return email;
    }

    public String getOnlineSupport() {
        return onlineSupport;
    }

    public String getRegdOffice() {
        return regdOffice;
    }

    public String getSales() {
        return sales;
    }

    public String getSalesOffice() {
        return salesOffice;
    }

    public String getSupport() {
        return support;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setBranchOffice(String branchOffice) {
        this.branchOffice = branchOffice;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOnlineSupport(String onlineSupport) {
        this.onlineSupport = onlineSupport;
    }

    public void setRegdOffice(String regdOffice) {
        this.regdOffice = regdOffice;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSalesOffice(String salesOffice) {
        this.salesOffice = salesOffice;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }
}
