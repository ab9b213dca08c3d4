/*
 * Carries a flat set of configuration values that Gson fills, each from its own JSON key:
 * twenty-five Integer fields and two Double fields. No code links the fields to one another. Each
 * getter returns its field, and each setter overwrites it with no check, so the object can hold
 * any mix of values, including null. Gson sets the fields by reflection, not through the setters,
 * so logic added to a setter would not run on parsed data.
 */
package com.lanlevio.architenterprise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalvarsModel {

    /**
     * Gson matches the quoted key exactly, so the Java field name can change freely, but editing
     * the key text changes which JSON value fills the field.
     */
    @Expose
    @SerializedName("define_gst_product_hsncode_module")
    private Integer defineGstProductHsncodeModule;
    /**
     * Boxed Integer: a missing or null key leaves null here, and assigning the getter's result to
     * an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("define_gst_type_by_stateid_default")
    private Integer defineGstTypeByStateidDefault;
    /**
     * A JSON value of 1 or "1" both parse into this Integer, while 1.5 makes Gson throw
     * JsonSyntaxException and the whole fromJson call fails.
     */
    @Expose
    @SerializedName("define_moq_activation")
    private Integer defineMoqActivation;
    /**
     * The key must be kept character for character, because Gson does no partial or
     * case-insensitive matching of SerializedName keys.
     */
    @Expose
    @SerializedName("define_navigation_shipping_cod_per_state_option_activation")
    private Integer defineNavigationShippingCodPerStateOptionActivation;
    @Expose
    @SerializedName("define_navigation_shipping_mng_module")
    private Integer defineNavigationShippingMngModule;
    /**
     * When a default Gson toJson writes this object, it leaves out a null field entirely rather
     * than writing null; serializeNulls changes that.
     */
    @Expose
    @SerializedName("define_product_out_of_stock_buycart_activation")
    private Integer defineProductOutOfStockBuycartActivation;
    /**
     * Typed Integer, not Boolean, so a JSON true or false under this key makes Gson throw
     * JsonSyntaxException instead of reading 1 or 0.
     */
    @Expose
    @SerializedName("define_product_qty_activation")
    private Integer defineProductQtyActivation;
    @Expose
    @SerializedName("define_product_score_activation")
    private Integer defineProductScoreActivation;
    @Expose
    @SerializedName("define_product_stockstatus_activation")
    private Integer defineProductStockstatusActivation;
    /**
     * No initializer, so the field starts as null, and Gson leaves it that way when the key is
     * absent.
     */
    @Expose
    @SerializedName("define_reseller_discount_activation")
    private Integer defineResellerDiscountActivation;
    /**
     * Keep the key text exactly as written, including its spelling; any change would leave this
     * field null after parsing.
     */
    @Expose
    @SerializedName("define_reseller_discount_by_user_seperate_activation")
    private Integer defineResellerDiscountByUserSeperateActivation;
    @Expose
    @SerializedName("define_reseller_module_activation")
    private Integer defineResellerModuleActivation;
    @Expose
    @SerializedName("define_shipping_type_free_paid_activation")
    private Integer defineShippingTypeFreePaidActivation;
    /**
     * A JSON string that is not numeric, such as "on", cannot become an Integer and fails the
     * parse with JsonSyntaxException.
     */
    @Expose
    @SerializedName("define_skucode_activation")
    private Integer defineSkucodeActivation;
    @Expose
    @SerializedName("dis_bydefault_payment_method")
    private Integer disBydefaultPaymentMethod;
    /**
     * No code here ties this value to the cod charge amount or percentage fields, so any
     * combination of them can be held.
     */
    @Expose
    @SerializedName("dis_cod_charge_apply")
    private Integer disCodChargeApply;
    /**
     * Compare this value with equals or intValue, not ==: two boxed Integers holding 1000 may be
     * distinct objects, so == can be false, while valueOf serves values from -128 to 127 from a
     * shared cache.
     */
    @Expose
    @SerializedName("dis_cod_charge_fixed_rate_amount")
    private Integer disCodChargeFixedRateAmount;
    @Expose
    @SerializedName("dis_cod_charge_fixed_rate_apply")
    private Integer disCodChargeFixedRateApply;
    @Expose
    @SerializedName("dis_cod_charge_partialy_advanced_payment_apply")
    private Integer disCodChargePartialyAdvancedPaymentApply;
    /**
     * Held as a whole number, so a JSON value such as 12.5 fails the parse; only integral values
     * like 12 or 12.0 are accepted.
     */
    @Expose
    @SerializedName("dis_cod_charge_partialy_advanced_payment_in_percentage")
    private Integer disCodChargePartialyAdvancedPaymentInPercentage;
    /**
     * Accepts any int from -2147483648 to 2147483647; a larger JSON number fails to parse rather
     * than wrapping around.
     */
    @Expose
    @SerializedName("dis_gst_charge_apply")
    private Integer disGstChargeApply;
    /**
     * Double rather than Integer, so a fractional value such as 2.5 parses as 2.5, and an integral
     * 9 becomes 9.0.
     */
    @Expose
    @SerializedName("dis_gst_charge_by_cgst")
    private Double disGstChargeByCgst;
    @Expose
    @SerializedName("dis_gst_charge_by_default_fixed")
    private Integer disGstChargeByDefaultFixed;
    /**
     * Parsed separately from dis_gst_charge_by_cgst; nothing here ties the two values together, so
     * either one can be null while the other is set.
     */
    @Expose
    @SerializedName("dis_gst_charge_by_sgst")
    private Double disGstChargeBySgst;
    /**
     * Stays null, not 0, when absent, so callers can tell a missing setting apart from an explicit
     * 0.
     */
    @Expose
    @SerializedName("dis_shipping_charge_apply")
    private Integer disShippingChargeApply;
    /**
     * Independent of the flatprice field below; the class keeps no rule about which of the two is
     * set.
     */
    @Expose
    @SerializedName("dis_special_online_payment_discount_in_percentage_in_subtotal")
    private Integer disSpecialOnlinePaymentDiscountInPercentageInSubtotal;
    @Expose
    @SerializedName("dis_special_online_payment_discount_in_product_flatprice_in_subtotal")
    private Integer disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal;

    /**
     * 
     * @return
     *         The defineGstProductHsncodeModule
     */
    public Integer getDefineGstProductHsncodeModule() {
        // Returns the stored reference directly: null until Gson parses the key or the setter
        // runs.
        return defineGstProductHsncodeModule;
    }

    /**
     * 
     * @return
     *         The defineGstTypeByStateidDefault
     */
    public Integer getDefineGstTypeByStateidDefault() {
        return defineGstTypeByStateidDefault;
    }

    /**
     * 
     * @return
     *         The defineMoqActivation
     */
    public Integer getDefineMoqActivation() {
        return defineMoqActivation;
    }

    /**
     * 
     * @return
     *         The defineNavigationShippingCodPerStateOptionActivation
     */
    public Integer getDefineNavigationShippingCodPerStateOptionActivation() {
        return defineNavigationShippingCodPerStateOptionActivation;
    }

    /**
     * 
     * @return
     *         The defineNavigationShippingMngModule
     */
    public Integer getDefineNavigationShippingMngModule() {
        return defineNavigationShippingMngModule;
    }

    /**
     * 
     * @return
     *         The defineProductOutOfStockBuycartActivation
     */
    public Integer getDefineProductOutOfStockBuycartActivation() {
        return defineProductOutOfStockBuycartActivation;
    }

    /**
     * 
     * @return
     *         The defineProductQtyActivation
     */
    public Integer getDefineProductQtyActivation() {
        return defineProductQtyActivation;
    }

    /**
     * 
     * @return
     *         The defineProductScoreActivation
     */
    public Integer getDefineProductScoreActivation() {
        return defineProductScoreActivation;
    }

    /**
     * 
     * @return
     *         The defineProductStockstatusActivation
     */
    public Integer getDefineProductStockstatusActivation() {
        return defineProductStockstatusActivation;
    }

    /**
     * 
     * @return
     *         The defineResellerDiscountActivation
     */
    public Integer getDefineResellerDiscountActivation() {
        return defineResellerDiscountActivation;
    }

    /**
     * 
     * @return
     *         The defineResellerDiscountByUserSeperateActivation
     */
    public Integer getDefineResellerDiscountByUserSeperateActivation() {
        return defineResellerDiscountByUserSeperateActivation;
    }

    /**
     * 
     * @return
     *         The defineResellerModuleActivation
     */
    public Integer getDefineResellerModuleActivation() {
        return defineResellerModuleActivation;
    }

    /**
     * 
     * @return
     *         The defineShippingTypeFreePaidActivation
     */
    public Integer getDefineShippingTypeFreePaidActivation() {
        return defineShippingTypeFreePaidActivation;
    }

    /**
     * 
     * @return
     *         The defineSkucodeActivation
     */
    public Integer getDefineSkucodeActivation() {
        return defineSkucodeActivation;
    }

    /**
     * 
     * @return
     *         The disBydefaultPaymentMethod
     */
    public Integer getDisBydefaultPaymentMethod() {
        return disBydefaultPaymentMethod;
    }

    /**
     * 
     * @return
     *         The disCodChargeApply
     */
    public Integer getDisCodChargeApply() {
        // A caller testing this value should check for null before calling intValue(), since the
        // value is null whenever the key was missing.
        return disCodChargeApply;
    }

    /**
     * 
     * @return
     *         The disCodChargeFixedRateAmount
     */
    public Integer getDisCodChargeFixedRateAmount() {
        return disCodChargeFixedRateAmount;
    }

    /**
     * 
     * @return
     *         The disCodChargeFixedRateApply
     */
    public Integer getDisCodChargeFixedRateApply() {
        return disCodChargeFixedRateApply;
    }

    /**
     * 
     * @return
     *         The disCodChargePartialyAdvancedPaymentApply
     */
    public Integer getDisCodChargePartialyAdvancedPaymentApply() {
        return disCodChargePartialyAdvancedPaymentApply;
    }

    /**
     * 
     * @return
     *         The disCodChargePartialyAdvancedPaymentInPercentage
     */
    public Integer getDisCodChargePartialyAdvancedPaymentInPercentage() {
        return disCodChargePartialyAdvancedPaymentInPercentage;
    }

    /**
     * 
     * @return
     *         The disGstChargeApply
     */
    public Integer getDisGstChargeApply() {
        return disGstChargeApply;
    }

    /**
     * 
     * @return
     *         The disGstChargeByCgst
     */
    public Double getDisGstChargeByCgst() {
        // Unboxing a null result, as in double rate = getDisGstChargeByCgst(), throws
        // NullPointerException when the key was absent.
        return disGstChargeByCgst;
    }

    /**
     * 
     * @return
     *         The disGstChargeByDefaultFixed
     */
    public Integer getDisGstChargeByDefaultFixed() {
        return disGstChargeByDefaultFixed;
    }

    /**
     * 
     * @return
     *         The disGstChargeBySgst
     */
    public Double getDisGstChargeBySgst() {
        return disGstChargeBySgst;
    }

    /**
     * 
     * @return
     *         The disShippingChargeApply
     */
    public Integer getDisShippingChargeApply() {
        return disShippingChargeApply;
    }

    /**
     * 
     * @return
     *         The disSpecialOnlinePaymentDiscountInPercentageInSubtotal
     */
    public Integer getDisSpecialOnlinePaymentDiscountInPercentageInSubtotal() {
        return disSpecialOnlinePaymentDiscountInPercentageInSubtotal;
    }

    /**
     * 
     * @return
     *         The disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal
     */
    public Integer getDisSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal() {
        return disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal;
    }

    /**
     * 
     * @param defineGstProductHsncodeModule
     *         The define_gst_product_hsncode_module
     */
    public void setDefineGstProductHsncodeModule(Integer defineGstProductHsncodeModule) {
        // Gson never calls this during parsing, so it affects only objects built or changed by
        // hand; it accepts null and stores it as is.
        this.defineGstProductHsncodeModule = defineGstProductHsncodeModule;
    }

    /**
     * 
     * @param defineGstTypeByStateidDefault
     *         The define_gst_type_by_stateid_default
     */
    public void setDefineGstTypeByStateidDefault(Integer defineGstTypeByStateidDefault) {
        // Passing null clears the value, and a default toJson then leaves this key out of its
        // output.
        this.defineGstTypeByStateidDefault = defineGstTypeByStateidDefault;
    }

    /**
     * 
     * @param defineMoqActivation
     *         The define_moq_activation
     */
    public void setDefineMoqActivation(Integer defineMoqActivation) {
        this.defineMoqActivation = defineMoqActivation;
    }

    /**
     * 
     * @param defineNavigationShippingCodPerStateOptionActivation
     *         The define_navigation_shipping_cod_per_state_option_activation
     */
    public void setDefineNavigationShippingCodPerStateOptionActivation(Integer defineNavigationShippingCodPerStateOptionActivation) {
        this.defineNavigationShippingCodPerStateOptionActivation = defineNavigationShippingCodPerStateOptionActivation;
    }

    /**
     * 
     * @param defineNavigationShippingMngModule
     *         The define_navigation_shipping_mng_module
     */
    public void setDefineNavigationShippingMngModule(Integer defineNavigationShippingMngModule) {
        this.defineNavigationShippingMngModule = defineNavigationShippingMngModule;
    }

    /**
     * 
     * @param defineProductOutOfStockBuycartActivation
     *         The define_product_out_of_stock_buycart_activation
     */
    public void setDefineProductOutOfStockBuycartActivation(Integer defineProductOutOfStockBuycartActivation) {
        this.defineProductOutOfStockBuycartActivation = defineProductOutOfStockBuycartActivation;
    }

    /**
     * 
     * @param defineProductQtyActivation
     *         The define_product_qty_activation
     */
    public void setDefineProductQtyActivation(Integer defineProductQtyActivation) {
        this.defineProductQtyActivation = defineProductQtyActivation;
    }

    /**
     * 
     * @param defineProductScoreActivation
     *         The define_product_score_activation
     */
    public void setDefineProductScoreActivation(Integer defineProductScoreActivation) {
        this.defineProductScoreActivation = defineProductScoreActivation;
    }

    /**
     * 
     * @param defineProductStockstatusActivation
     *         The define_product_stockstatus_activation
     */
    public void setDefineProductStockstatusActivation(Integer defineProductStockstatusActivation) {
        this.defineProductStockstatusActivation = defineProductStockstatusActivation;
    }

    /**
     * 
     * @param defineResellerDiscountActivation
     *         The define_reseller_discount_activation
     */
    public void setDefineResellerDiscountActivation(Integer defineResellerDiscountActivation) {
        this.defineResellerDiscountActivation = defineResellerDiscountActivation;
    }

    /**
     * 
     * @param defineResellerDiscountByUserSeperateActivation
     *         The define_reseller_discount_by_user_seperate_activation
     */
    public void setDefineResellerDiscountByUserSeperateActivation(Integer defineResellerDiscountByUserSeperateActivation) {
        this.defineResellerDiscountByUserSeperateActivation = defineResellerDiscountByUserSeperateActivation;
    }

    /**
     * 
     * @param defineResellerModuleActivation
     *         The define_reseller_module_activation
     */
    public void setDefineResellerModuleActivation(Integer defineResellerModuleActivation) {
        this.defineResellerModuleActivation = defineResellerModuleActivation;
    }

    /**
     * 
     * @param defineShippingTypeFreePaidActivation
     *         The define_shipping_type_free_paid_activation
     */
    public void setDefineShippingTypeFreePaidActivation(Integer defineShippingTypeFreePaidActivation) {
        this.defineShippingTypeFreePaidActivation = defineShippingTypeFreePaidActivation;
    }

    /**
     * 
     * @param defineSkucodeActivation
     *         The define_skucode_activation
     */
    public void setDefineSkucodeActivation(Integer defineSkucodeActivation) {
        this.defineSkucodeActivation = defineSkucodeActivation;
    }

    /**
     * 
     * @param disBydefaultPaymentMethod
     *         The dis_bydefault_payment_method
     */
    public void setDisBydefaultPaymentMethod(Integer disBydefaultPaymentMethod) {
        this.disBydefaultPaymentMethod = disBydefaultPaymentMethod;
    }

    /**
     * 
     * @param disCodChargeApply
     *         The dis_cod_charge_apply
     */
    public void setDisCodChargeApply(Integer disCodChargeApply) {
        this.disCodChargeApply = disCodChargeApply;
    }

    /**
     * 
     * @param disCodChargeFixedRateAmount
     *         The dis_cod_charge_fixed_rate_amount
     */
    public void setDisCodChargeFixedRateAmount(Integer disCodChargeFixedRateAmount) {
        this.disCodChargeFixedRateAmount = disCodChargeFixedRateAmount;
    }

    /**
     * 
     * @param disCodChargeFixedRateApply
     *         The dis_cod_charge_fixed_rate_apply
     */
    public void setDisCodChargeFixedRateApply(Integer disCodChargeFixedRateApply) {
        this.disCodChargeFixedRateApply = disCodChargeFixedRateApply;
    }

    /**
     * 
     * @param disCodChargePartialyAdvancedPaymentApply
     *         The dis_cod_charge_partialy_advanced_payment_apply
     */
    public void setDisCodChargePartialyAdvancedPaymentApply(Integer disCodChargePartialyAdvancedPaymentApply) {
        this.disCodChargePartialyAdvancedPaymentApply = disCodChargePartialyAdvancedPaymentApply;
    }

    /**
     * 
     * @param disCodChargePartialyAdvancedPaymentInPercentage
     *         The dis_cod_charge_partialy_advanced_payment_in_percentage
     */
    public void setDisCodChargePartialyAdvancedPaymentInPercentage(Integer disCodChargePartialyAdvancedPaymentInPercentage) {
        this.disCodChargePartialyAdvancedPaymentInPercentage = disCodChargePartialyAdvancedPaymentInPercentage;
    }

    /**
     * 
     * @param disGstChargeApply
     *         The dis_gst_charge_apply
     */
    public void setDisGstChargeApply(Integer disGstChargeApply) {
        this.disGstChargeApply = disGstChargeApply;
    }

    /**
     * 
     * @param disGstChargeByCgst
     *         The dis_gst_charge_by_cgst
     */
    public void setDisGstChargeByCgst(Double disGstChargeByCgst) {
        // Accepts any Double, including negative values or NaN, since no range is checked.
        this.disGstChargeByCgst = disGstChargeByCgst;
    }

    /**
     * 
     * @param disGstChargeByDefaultFixed
     *         The dis_gst_charge_by_default_fixed
     */
    public void setDisGstChargeByDefaultFixed(Integer disGstChargeByDefaultFixed) {
        this.disGstChargeByDefaultFixed = disGstChargeByDefaultFixed;
    }

    /**
     * 
     * @param disGstChargeBySgst
     *         The dis_gst_charge_by_sgst
     */
    public void setDisGstChargeBySgst(Double disGstChargeBySgst) {
        this.disGstChargeBySgst = disGstChargeBySgst;
    }

    /**
     * 
     * @param disShippingChargeApply
     *         The dis_shipping_charge_apply
     */
    public void setDisShippingChargeApply(Integer disShippingChargeApply) {
        this.disShippingChargeApply = disShippingChargeApply;
    }

    /**
     * 
     * @param disSpecialOnlinePaymentDiscountInPercentageInSubtotal
     *         The dis_special_online_payment_discount_in_percentage_in_subtotal
     */
    public void setDisSpecialOnlinePaymentDiscountInPercentageInSubtotal(Integer disSpecialOnlinePaymentDiscountInPercentageInSubtotal) {
        this.disSpecialOnlinePaymentDiscountInPercentageInSubtotal = disSpecialOnlinePaymentDiscountInPercentageInSubtotal;
    }

    /**
     * 
     * @param disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal
     *         The dis_special_online_payment_discount_in_product_flatprice_in_subtotal
     */
    public void setDisSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal(Integer disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal) {
        this.disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal = disSpecialOnlinePaymentDiscountInProductFlatpriceInSubtotal;
    }

}
