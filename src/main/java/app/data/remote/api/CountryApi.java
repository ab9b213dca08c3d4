/*
 * Declares the shop server's endpoints for Retrofit, which turns each method into an HTTP request
 * relative to the client's base URL. Each method returns a Call that the caller runs with enqueue
 * or execute, and the Gson converter maps the JSON body into the named response model. GET
 * endpoints take no headers or fields. POST endpoints marked FormUrlEncoded send a form body: with
 * a FieldMap, every map entry becomes a form field, so the caller chooses the field names, and the
 * HeaderMap entries are added as request headers. A Call runs once; run it again through clone().
 */
package app.data.remote.api;

import com.lanlevio.architenterprise.model.BankdetailsBean;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.Country.CountryResponceModel;
import com.lanlevio.architenterprise.model.OrderIdResponceModel;
import com.lanlevio.architenterprise.model.ShippingChargeResponceModel;
import com.lanlevio.architenterprise.model.StateResponceModel;
import com.lanlevio.architenterprise.model.cart.CartResponceModel;
import com.lanlevio.architenterprise.model.category.CategoryResponceModel;
import com.lanlevio.architenterprise.model.fevourite.FevouriteResponceModel;
import com.lanlevio.architenterprise.model.order.OrderListResponceModel;
import com.lanlevio.architenterprise.model.productdetails.ProductDetailsResponceModel;
import com.lanlevio.architenterprise.model.productlist.ProductListResponceModel;
import com.lanlevio.architenterprise.model.subcategory.SubcategoryResponceModel;
import com.lanlevio.architenterprise.model.usermodel.RegisterResponceModel;
import com.lanlevio.architenterprise.model.usermodel.UserResponceModel;
import com.lanlevio.architenterprise.model.version.VersionResponceModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The shop's REST API. Calls that carry a header map send the authorization header; their fields go
 * as a form. Where the screens name one operation differently, each name keeps its own path.
 */
public interface CountryApi {

    /**
     * Takes no headers or fields; only the path and the response type define the call.
     */
    @GET("version")
    Call<VersionResponceModel> checkVersion();

    @GET("countries")
    Call<CountryResponceModel> getCountries();

    @GET("states")
    Call<StateResponceModel> getStates();

    @GET("categories")
    Call<CategoryResponceModel> getCategories();

    @GET("bank_details")
    Call<BankdetailsBean> getBankDetails();

    /**
     * The one POST that names its field in the interface: the caller passes only the id, which
     * goes as category_id.
     */
    @FormUrlEncoded
    @POST("subcategories")
    Call<SubcategoryResponceModel> getSubcategories(@Field("category_id") String categoryId);

    /**
     * Login and profile share UserResponceModel, so any code that reads a user works on either
     * answer.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserResponceModel> login(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponceModel> register(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("profile")
    Call<UserResponceModel> getUserProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("update_profile")
    Call<CommanModel> updateProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * The answer carries the cart rows, their totals, the charge settings and the bank account,
     * which together make up checkout's input.
     */
    @FormUrlEncoded
    @POST("cart")
    Call<CartResponceModel> getCart(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("add_to_cart")
    Call<CommanModel> addToCart(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("update_cart")
    Call<CommanModel> updateCart(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("delete_cart")
    Call<CommanModel> deleteCartItem(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * Both this path and product_list are parsed into ProductListResponceModel, so one list screen
     * can show either answer.
     */
    @FormUrlEncoded
    @POST("products")
    Call<ProductListResponceModel> getProducts(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("product_list")
    Call<ProductListResponceModel> getProductList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("product_details")
    Call<ProductDetailsResponceModel> getProductDetails(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * The wishlist and favourite calls each go to their own path even where the action looks
     * alike; all of them answer with only a code and a message.
     */
    @FormUrlEncoded
    @POST("add_to_wishlist")
    Call<CommanModel> addToWishlist(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("remove_from_wishlist")
    Call<CommanModel> removeFromWishlist(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("add_to_favourite")
    Call<CommanModel> addToFavourite(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("remove_from_favourite")
    Call<CommanModel> removeFromFavourite(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * Separate from remove_from_favourite: the two names reach two different server paths.
     */
    @FormUrlEncoded
    @POST("remove_favourite")
    Call<CommanModel> removeFavourite(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("favourites")
    Call<FevouriteResponceModel> getFavourites(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * orders and order_list both give an OrderListResponceModel.
     */
    @FormUrlEncoded
    @POST("orders")
    Call<OrderListResponceModel> getOrders(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("order_list")
    Call<OrderListResponceModel> getOrderList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * Checkout sends user_id, state_id and weight; weight is "0" when the cart has none.
     */
    @FormUrlEncoded
    @POST("shipping_charge")
    Call<ShippingChargeResponceModel> getShippingCharge(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

    /**
     * The answer carries the new order's id; checkout treats code 200 with data present as
     * success.
     */
    @FormUrlEncoded
    @POST("create_order")
    Call<OrderIdResponceModel> createOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);
}
