/*
 * Parses the cart answer in one pass: the rows in data, the totals in master, the account in
 * bank_details and the globalvars object. Gson fills each field by its JSON name and leaves absent
 * objects null, so callers test master and bankDetails before reading them. The totals are ints,
 * so JSON numbers map to whole rupees. The weights stay strings that checkout passes on unchanged.
 */
package com.lanlevio.architenterprise.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.architenterprise.model.GlobalvarsModel;

import java.util.List;

/**
 * The user's cart with its totals, the shop settings for charges and the company bank account.
 */
public class CartResponceModel {
    /**
     * null when the JSON has no code.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CartModel> data;
    @SerializedName("master")
    @Expose
    private Master master;
    @SerializedName("bank_details")
    @Expose
    private BankDetails bankDetails;
    @SerializedName("globalvars")
    @Expose
    private GlobalvarsModel globalvars;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CartModel> getData() {
        return data;
    }

    public Master getMaster() {
        return master;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public GlobalvarsModel getGlobalvars() {
        return globalvars;
    }

    /**
     * Cart totals in whole rupees; weights in kilograms as the server writes them.
     */
    public static class Master {
        /**
         * A missing key leaves 0, since the field is a primitive int.
         */
        @SerializedName("sub_total")
        @Expose
        private int subTotal;
        @SerializedName("total_weight")
        @Expose
        private String totalWeight;
        /**
         * Kept as a string; checkout sends it as the shipping weight, or "0" when empty.
         */
        @SerializedName("total_shipping_weight")
        @Expose
        private String totalShippingWeight;
        @SerializedName("reseller_discount")
        @Expose
        private int resellerDiscount;
        @SerializedName("online_payment_discount")
        @Expose
        private int onlinePaymentDiscount;

        public int getSubTotal() {
            return subTotal;
        }

        /**
         * The setters let a caller replace a parsed total in place; only subTotal and the two
         * discounts can be set.
         */
        public void setSubTotal(int subTotal) {
            this.subTotal = subTotal;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getTotalShippingWeight() {
            return totalShippingWeight;
        }

        public int getResellerDiscount() {
            return resellerDiscount;
        }

        public void setResellerDiscount(int resellerDiscount) {
            this.resellerDiscount = resellerDiscount;
        }

        public int getOnlinePaymentDiscount() {
            return onlinePaymentDiscount;
        }

        public void setOnlinePaymentDiscount(int onlinePaymentDiscount) {
            this.onlinePaymentDiscount = onlinePaymentDiscount;
        }
    }

    /**
     * The company account that a bank transfer goes to.
     */
    public static class BankDetails {
        /**
         * All six fields are strings as sent; a missing key leaves its field null.
         */
        @SerializedName("bank")
        @Expose
        private String bank;
        @SerializedName("account_type")
        @Expose
        private String accountType;
        @SerializedName("account_name")
        @Expose
        private String accountName;
        @SerializedName("account_number")
        @Expose
        private String accountNumber;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        @SerializedName("branch")
        @Expose
        private String branch;

        public String getBank() {
            return bank;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBranch() {
            return branch;
        }
    }
}
