/*
 * Holds a parsed response with a numeric code, a message and a nested bank_details object whose
 * six String fields Gson fills from their JSON keys. The outer bean reaches the nested BankDetails
 * instance through its field. Gson writes fields directly by reflection, so the getters and
 * setters only serve code that reads or builds the object by hand.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankdetailsBean {



    /**
     * Stays null when the JSON has no bank_details key or it is null, so callers must check it
     * before calling any BankDetails getter.
     */
    @Expose
    @SerializedName("bank_details")
    private BankdetailsBean.BankDetails bankDetails;
    /**
     * Boxed Integer, so a missing code key leaves null, and unboxing that result to an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so code outside BankdetailsBean must create it as outer.new
     * BankDetails(), and each instance made that way keeps a reference to that outer bean.
     */
    public class BankDetails{
        @Expose
        @SerializedName("define_company_bank_account_branch_address")
        private String defineCompanyBankAccountBranchAddress;
        @Expose
        @SerializedName("define_company_bank_account_ifsc_code")
        private String defineCompanyBankAccountIfscCode;
        @Expose
        @SerializedName("define_company_bank_account_name")
        private String defineCompanyBankAccountName;
        /**
         * Held as a String, so a value such as 0012 keeps its leading zeros; Gson also accepts a
         * bare JSON number here and stores its text.
         */
        @Expose
        @SerializedName("define_company_bank_account_number")
        private String defineCompanyBankAccountNumber;
        @Expose
        @SerializedName("define_company_bank_account_type")
        private String defineCompanyBankAccountType;
        @Expose
        @SerializedName("define_company_bank_name")
        private String defineCompanyBankName;

        /**
         * Like every getter here, returns the field as stored: null until Gson parses its key or a
         * setter assigns it.
         */
        public String getDefineCompanyBankAccountBranchAddress() {
            return defineCompanyBankAccountBranchAddress;
        }

        public String getDefineCompanyBankAccountIfscCode() {
            return defineCompanyBankAccountIfscCode;
        }

        public String getDefineCompanyBankAccountName() {
            return defineCompanyBankAccountName;
        }

        public String getDefineCompanyBankAccountNumber() {
            return defineCompanyBankAccountNumber;
        }

        public String getDefineCompanyBankAccountType() {
            return defineCompanyBankAccountType;
        }

        public String getDefineCompanyBankName() {
            return defineCompanyBankName;
        }

        public void setDefineCompanyBankAccountBranchAddress(String defineCompanyBankAccountBranchAddress) {
            this.defineCompanyBankAccountBranchAddress = defineCompanyBankAccountBranchAddress;
        }

        public void setDefineCompanyBankAccountIfscCode(String defineCompanyBankAccountIfscCode) {
            this.defineCompanyBankAccountIfscCode = defineCompanyBankAccountIfscCode;
        }

        public void setDefineCompanyBankAccountName(String defineCompanyBankAccountName) {
            this.defineCompanyBankAccountName = defineCompanyBankAccountName;
        }

        public void setDefineCompanyBankAccountNumber(String defineCompanyBankAccountNumber) {
            this.defineCompanyBankAccountNumber = defineCompanyBankAccountNumber;
        }

        public void setDefineCompanyBankAccountType(String defineCompanyBankAccountType) {
            this.defineCompanyBankAccountType = defineCompanyBankAccountType;
        }

        public void setDefineCompanyBankName(String defineCompanyBankName) {
            this.defineCompanyBankName = defineCompanyBankName;
        }
    }

}
