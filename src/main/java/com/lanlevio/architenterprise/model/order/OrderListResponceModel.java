/*
 * Wraps one page of orders: the server's code and message, the OrderModel list and the total
 * number of pages. totalPage is a boxed Integer that is null when the key is missing, so comparing
 * it with a page number needs a null check first.
 */
package com.lanlevio.architenterprise.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListResponceModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<OrderModel> data;
    @SerializedName("total_page")
    @Expose
    private Integer totalPage;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderModel> getData() {
        return data;
    }

    public Integer getTotalPage() {
        return totalPage;
    }
}
