/*
 * Shows one product loaded from the server, with prices, stock, tax, shipping, description, image
 * slider, filters and related products, and lets the user add it to the cart, buy it, favourite
 * it, copy its text, or download and share its images. loadProductDetails stores the response and
 * calls bindProductDetails to fill the views. Tapping a related product clears that state and
 * reloads for its id. Without a stored login, cart and favourite actions open LoginActivity, and
 * onActivityResult replays them by request code. Sharing sets mode flags, images download and save
 * one at a time, and downloadNextImageOrShare acts on the flags once all are saved.
 */
package com.lanlevio.architenterprise.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.FilterAdapter;
import com.lanlevio.architenterprise.adapter.RelatedProductAdapter;
import com.lanlevio.architenterprise.adapter.WhatsappShareAdapter;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.WhatsappShareModel;
import com.lanlevio.architenterprise.model.productdetails.FilterModel;
import com.lanlevio.architenterprise.model.productdetails.ProductDetailsModel;
import com.lanlevio.architenterprise.model.productdetails.ProductDetailsResponceModel;
import com.lanlevio.architenterprise.model.productdetails.ProductImageModel;
import com.lanlevio.architenterprise.model.productdetails.RelatedProductModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PermissionHelper;
import com.lanlevio.architenterprise.util.PreferenceHelper;
import com.lanlevio.architenterprise.util.StickyScrollView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The class is its own click listener, so the single onClick below tells the buttons apart by
 * comparing the clicked view with each bound field. Only the views registered in onCreate reach
 * it.
 */
public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_buy_now)
    TextView btn_buy_now;
    @BindView(R.id.recyclerview_filter)
    RecyclerView recyclerview_filter;
    @BindView(R.id.txt_gst)
    TextView txt_gst;
    @BindView(R.id.txt_online_special_discount)
    TextView txt_online_special_discount;
    @BindView(R.id.txt_sell_prices)
    TextView txt_sell_prices;
    @BindView(R.id.txt_mrp)
    TextView txt_mrp;
    @BindView(R.id.txt_off)
    TextView txt_off;
    @BindView(R.id.relative_reseller)
    RelativeLayout relative_reseller;
    @BindView(R.id.txt_reseller_prices)
    TextView txt_reseller_prices;
    @BindView(R.id.txt_product_name)
    TextView txt_product_name;
    @BindView(R.id.txt_stock)
    TextView txt_stock;
    @BindView(R.id.txt_unit)
    TextView txt_unit;
    @BindView(R.id.txt_sku)
    TextView txt_sku;
    @BindView(R.id.txt_moq)
    TextView txt_moq;
    private RelatedProductAdapter relatedProductAdapter;
    @BindView(R.id.recyclerview_related_product)
    RecyclerView recyclerview_related_product;
    @BindView(R.id.linear_description)
    RelativeLayout linear_description;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.photos_viewpager)
    ViewPager pager;
    @BindView(R.id.linear_informaction)
    LinearLayout linear_informaction;
    @BindView(R.id.img_cpy)
    ImageView img_cpy;
    @BindView(R.id.img_free_shipping)
    ImageView img_free_shipping;
    @BindView(R.id.stickey_view)
    StickyScrollView stickey_view;
    @BindView(R.id.linear_related_product)
    LinearLayout linear_related_product;
    @BindView(R.id.relative_stock)
    RelativeLayout relative_stock;
    @BindView(R.id.linear_whatsapp_share)
    LinearLayout linear_whatsapp_share;
    @BindView(R.id.linear_facebook)
    LinearLayout linear_facebook;
    @BindView(R.id.linear_other)
    LinearLayout linear_other;
    @BindView(R.id.linear_download)
    LinearLayout linear_download;
    @BindView(R.id.linear_online_special_discount)
    LinearLayout linear_online_special_discount;
    @BindView(R.id.txt_free_shipping)
    TextView txt_free_shipping;
    @BindView(R.id.txt_copy)
    TextView txt_copy;
    /**
     * Holds the file URIs of the images saved during one download or share run, in image order.
     * downloadImages clears it before each run, and the share intents pass it as EXTRA_STREAM.
     */
    ArrayList<Uri> downloadedImageUris;
    private ArrayList<WhatsappShareModel> installedWhatsappApps;
    /**
     * Holds every image shown in the slider and downloaded for sharing. Its size is the page count
     * of ImageSlideAdapter and the stop point of the download chain.
     */
    private ArrayList<ProductImageModel> productImages;
    private ArrayList<ProductDetailsModel> productDetails;
    private ArrayList<String> imageUrls;
    private ArrayList<FilterModel> filters;
    private ArrayList<RelatedProductModel> relatedProducts;
    /**
     * Replaced by the response body in loadProductDetails. Its global flags decide shipping, GST,
     * reseller pricing and whether out-of-stock items may be added to the cart.
     */
    private ProductDetailsResponceModel responseModel;
    private WhatsappShareAdapter whatsappShareAdapter;
    private RecyclerView whatsappRecyclerView;
    private Menu optionsMenu;
    /**
     * The starting value is replaced in onResume by the count stored under "cart_count". The
     * stored count is what the badge shows.
     */
    private int cartCount = 10;
    /**
     * 1 when the product is a favourite, otherwise 0. onCreateOptionsMenu reads it to pick the
     * icon of menu item 0.
     */
    private int favouriteState;
    /**
     * Position of the image now being downloaded. saveBitmap advances it by one after each file,
     * so it also equals the number of URIs saved so far in the current run.
     */
    private int imageIndex = 0;
    private TextView cartBadge;
    private String discountAmount;
    private ProgressDialog progressDialog;
    /**
     * Reseller base price in whole rupees used by the share dialog. lastResellerPrice keeps the
     * value computed at bind time, and showShareDialog copies it back here each time it opens.
     */
    private int resellerPrice = 0;
    private int lastResellerPrice = 0;
    private int selectedRelatedPosition = 0;
    private String finalPrice;
    private TextView priceView;
    /**
     * Sell price rounded to a whole number and kept as a string, for example "499.6" becomes
     * "500". The share dialog parses it with Integer.valueOf, so it must hold digits before that
     * dialog opens.
     */
    private String sellPrice = "";
    /**
     * HTML price line built when Share Now is pressed. It is appended, as plain text, to the
     * product name and description in every shared or copied text.
     */
    private String shareHtml = "";
    /**
     * Part of the image URL after "product-img/", set for each image before it downloads and used
     * in the saved file name.
     */
    private String imageFileKey = "";
    private TextView shareTitleView;
    private String userType = "";
    private boolean copyTextChecked;
    /**
     * Package of the messaging app picked in the WhatsApp bottom sheet. The WhatsApp share intents
     * target it.
     */
    private String selectedSharePackage = "";
    /**
     * The four destination flags below are set by onClick. downloadNextImageOrShare tests them in
     * the order WhatsApp, generic, Facebook, download, so the first true one decides what happens
     * after the images are saved.
     */
    private boolean shareWhatsappMode = false;
    private boolean shareFacebookMode = false;
    private boolean shareGenericMode = false;
    private boolean shareDownloadMode = false;
    /**
     * These three flags choose what a WhatsApp share sends: shareImageMode sends images with the
     * text on the clipboard, and shareBothMode sends images and then text through request code
     * 143. shareDescriptionMode is set by its radio button but is not tested in the dispatch.
     */
    private boolean shareImageMode = false;
    private boolean shareDescriptionMode;
    private boolean shareBothMode = false;
    private String productName = "";
    private String productId = "";
    /**
     * Candidate messaging packages. onCreate keeps only those that are installed in
     * installedWhatsappApps, which feeds the share bottom sheet.
     */
    private String[] whatsappPackages = {"com.whatsapp", "com.whatsapp.w4b", "com.WhatsApp2Plus", "com.gbwhatsapp"};
    private PermissionHelper permissionHelper;
    /**
     * The storage permission requested through PermissionHelper before any image is written to
     * external storage.
     */
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Writes one downloaded bitmap as a JPEG into an app-named folder on external storage, records
     * its URI and starts the next download. It runs in onPostExecute of ImageDownloadTask, on the
     * UI thread, so the chain is strictly sequential.
     */
    private void saveBitmap(Bitmap bitmap) {
        // The folder sits at the root of external storage under the app name. mkdirs does nothing
        // when it already exists.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
        folder.mkdirs();
        Random generator = new Random();

        // random number from 0 to 9999 keeps file names distinct
        int n = 10000;
        n = generator.nextInt(n);

        // For example, productName "Chair", imageFileKey "abc.jpg" and n 42 give
        // "Chair-abc.jpg42.jpg". The random number lets repeated downloads of the same image land
        // in different files.
        String fileName = productName + "-" + imageFileKey + n + ".jpg";

        File file = new File(folder, fileName);
        // An existing file with the same name is removed before it is written again, so a name
        // collision overwrites rather than appends.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. Any failure while writing is caught and
            // printed, and the method goes on to record the URI.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri = Uri.fromFile(file);
        // Inserting at imageIndex works because the list was cleared at the start of the run and
        // holds exactly imageIndex entries here, so the insert appends in image order.
        downloadedImageUris.add(imageIndex, uri);

        // saveBitmap runs only for an index below the image count, so this branch advances the
        // index and asks downloadNextImageOrShare for the next image or the final share step.
        if (imageIndex < productImages.size()) {
            progressDialog.dismiss();
            imageIndex++;
            downloadNextImageOrShare();

        } else {

            progressDialog.dismiss();
            PreferenceHelper.showToast(getApplicationContext(), "Download Failed");
        }


        // The media scan lets the gallery and other apps find the new file. The callback only logs
        // the path and the resulting content URI.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Fills the screen from productDetails and relatedProducts. It must run after
     * loadProductDetails has set responseModel, because the global flags are read from it. Each
     * entry overwrites the same views, so with several entries the last one's text stays, while
     * images from every entry pile up in productImages. A price string that is not a number throws
     * NumberFormatException. That exception reaches the catch in loadProductDetails, which shows
     * the technical error.
     */
    private void bindProductDetails() {
        for (ProductDetailsModel details : productDetails) {
            if (!TextUtils.isEmpty(details.getName())) {
                txt_product_name.setText(details.getName());
            }
            if (!TextUtils.isEmpty(details.getSellprice())) {
                txt_sell_prices.setText("OFFER PRICE : ₹ " + details.getSellprice());
                // Kept as a rounded whole number string for the share dialog's integer arithmetic.
                sellPrice = String.valueOf(Math.round(Float.valueOf(details.getSellprice())));

            }
            if (!TextUtils.isEmpty(details.getMrpprice())) {
                txt_mrp.setText("₹ " + details.getMrpprice());
                txt_mrp.setPaintFlags(txt_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The discount badge needs both prices. Both are rounded to ints first, and the zero
            // checks keep the division from ever dividing by zero.
            if (!TextUtils.isEmpty(details.getMrpprice())) {
                int sellPrice = Math.round(Float.valueOf(details.getSellprice()));
                int mrpPrice = Math.round(Float.valueOf(details.getMrpprice()));
                if (sellPrice != 0 && mrpPrice != 0 && sellPrice < mrpPrice) {
                    try {
                        // Integer division truncates. For a sell price of 750 and an MRP of 1000:
                        // 75000/1000 = 75, so the badge shows "25%Off". For 333 and 1000:
                        // 33300/1000 = 33, so it shows "67%Off".
                        int off = 100 - ((sellPrice * 100) / mrpPrice);
                        if (off != 0 && off < 100) {
                            txt_off.setText(String.valueOf(off) + "%Off");
                        }
                    } catch (Exception e) {
                        System.out.println("Catch" + e.getMessage());
                    }
                }

            }


            // A stock status of "1" means in stock, and any other non-empty value shows the
            // out-of-stock text and background. An empty status hides the stock text.
            if (!TextUtils.isEmpty(details.getStockstatus())) {
                if (details.getStockstatus().equalsIgnoreCase("1")) {
                    txt_stock.setText("IN STOCK");
                    relative_stock.setBackground(getDrawable(R.drawable.in_stock));
                } else {
                    txt_stock.setText("Out Stock");
                    relative_stock.setBackground(getDrawable(R.drawable.out_stock));
                }


            } else {
                txt_stock.setVisibility(View.GONE);
            }
            // "Free Shipping" needs both global shipping flags set to 1 and this product's
            // shipping type set to "1". Every other combination shows "Shipping Extra".
            if (responseModel.getGlobalvars().getDisShippingChargeApply() == 1 &&
                    responseModel.getGlobalvars().getDefineShippingTypeFreePaidActivation() == 1) {
                if (!TextUtils.isEmpty(details.getShippingType()) && details.getShippingType().equalsIgnoreCase("1")) {
                    txt_free_shipping.setText("Free Shipping");
                } else
                    txt_free_shipping.setText("Shipping Extra");
            } else {
                txt_free_shipping.setText("Shipping Extra");
            }

            if (!TextUtils.isEmpty(details.getSpecialOnlinePaymentDiscountAmount())) {
                // The online-payment discount banner shows only for USERTYPE "0" and a discount
                // other than "0". An empty discount leaves the banner as the layout defines it.
                if (PreferenceHelper.getString(getApplicationContext(), "USERTYPE").equalsIgnoreCase("0") && !details.getSpecialOnlinePaymentDiscountAmount().equalsIgnoreCase("0")) {
                    linear_online_special_discount.setVisibility(View.VISIBLE);
                    txt_online_special_discount.setText("Pay Online and Get ₹ " + details.getSpecialOnlinePaymentDiscountAmount() + " Extra Discount");
                } else {
                    linear_online_special_discount.setVisibility(View.GONE);
                }

            }


            if (!TextUtils.isEmpty(details.getProductUnit())) {
                txt_unit.setText("Unit: " + details.getProductUnit());
            } else {
                txt_unit.setVisibility(View.GONE);
            }

            // With GST enabled, the fixed mode shows the global SGST plus CGST as a bare rounded
            // number. Otherwise the product's own rates are used, for example "9" and "9" give
            // "(18 % GST)". If either rate is missing, the GST text is hidden.
            if (responseModel.getGlobalvars().getDisGstChargeApply() == 1) {
                if (responseModel.getGlobalvars().getDisGstChargeByDefaultFixed() == 1) {
                    txt_gst.setText(String.valueOf(Math.round(responseModel.getGlobalvars().getDisGstChargeBySgst() + responseModel.getGlobalvars().getDisGstChargeByCgst())));
                } else {
                    if (!TextUtils.isEmpty(details.getCgstTax()) && !TextUtils.isEmpty(details.getSgstTax())) {
                        int gstPrice=Math.round(Float.valueOf(details.getSgstTax())+Float.valueOf(details.getCgstTax()));
                        DebugLog.logInfo("GST :--"+gstPrice);
                        txt_gst.setText("(" + String.valueOf(Math.round(Float.valueOf(details.getSgstTax()) + Float.valueOf(details.getCgstTax()))) + " % GST)");
                    } else {
                        txt_gst.setVisibility(View.GONE);
                    }
                }
            }

            if (!TextUtils.isEmpty(details.getSku())) {
                txt_sku.setText("Sku : " + details.getSku());
            } else {
                txt_sku.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(details.getMoq())) {
                txt_moq.setText("Moq : " + details.getMoq());
            } else {
                txt_moq.setVisibility(View.GONE);
            }
            // Reseller pricing applies only when the reseller module flag is 1 and the stored
            // USERTYPE is "1". Within it, the per-product discount takes precedence over the
            // per-user percentage. If neither source has a value, the reseller row is hidden.
            if (responseModel.getGlobalvars().getDefineResellerModuleActivation() == 1 &&
                    PreferenceHelper.getString(getApplicationContext(), "USERTYPE").equalsIgnoreCase("1")
            ) {
                if (responseModel.getGlobalvars().getDefineResellerDiscountActivation() == 1) {
                    if (!TextUtils.isEmpty(details.getResellerDiscount()) && !details.getResellerDiscount().equalsIgnoreCase("0")) {
                        // Per-product discount in rupees: a sell price of "499.5" rounds to 500,
                        // and a discount of "50" gives 450. Both resellerPrice and
                        // lastResellerPrice keep that value.
                        txt_reseller_prices.setText("Seller PRICE : ₹ " + String.valueOf(Math.round(Float.valueOf(details.getSellprice())) - Math.round(Float.valueOf(details.getResellerDiscount()))));
                        resellerPrice = Math.round(Float.valueOf(details.getSellprice())) - Math.round(Float.valueOf(details.getResellerDiscount()));
                        lastResellerPrice = Math.round(Float.valueOf(details.getSellprice())) - Math.round(Float.valueOf(details.getResellerDiscount()));


                    } else {
                        relative_reseller.setVisibility(View.GONE);
                    }
                } else if (responseModel.getGlobalvars().getDefineResellerDiscountByUserSeperateActivation() == 1) {
                    if (!TextUtils.isEmpty(PreferenceHelper.getString(getApplicationContext(), "USERDISCOUNT"))) {
                        // Per-user percentage from the stored USERDISCOUNT: a sell price of 1000
                        // with "10" gives 1000*10/100 = 100 by integer division, so the price is
                        // 900. For 455 with "10", 4550/100 = 45, so the price is 410.
                        txt_reseller_prices.setText("Seller PRICE : ₹ " + String.valueOf(Math.round(Float.valueOf(details.getSellprice())) - Math.round(((Math.round(Float.valueOf(details.getSellprice()))) * (Math.round(Float.valueOf(PreferenceHelper.getString(getApplicationContext(), "USERDISCOUNT")))) / 100))));
                        resellerPrice = Math.round(Float.valueOf(details.getSellprice())) - Math.round(((Math.round(Float.valueOf(details.getSellprice()))) * (Math.round(Float.valueOf(PreferenceHelper.getString(getApplicationContext(), "USERDISCOUNT")))) / 100));
                        lastResellerPrice = Math.round(Float.valueOf(details.getSellprice())) - Math.round(((Math.round(Float.valueOf(details.getSellprice()))) * (Math.round(Float.valueOf(PreferenceHelper.getString(getApplicationContext(), "USERDISCOUNT")))) / 100));


                    } else {
                        relative_reseller.setVisibility(View.GONE);
                    }
                }
            } else {
                relative_reseller.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(details.getLongd())) {
                txt_description.setText(Html.fromHtml(details.getLongd()));
            } else {
                linear_description.setVisibility(View.GONE);
            }
            // The main image goes first, and then each gallery URL is added. The same URL fills
            // both img and timg.
            if (!TextUtils.isEmpty(details.getImg1())) {
                ProductImageModel productImage = new ProductImageModel();
                productImage.img = details.getImg1();

                productImage.timg = details.getImg1();

                productImages.add(productImage);
            }
            if (details.getImges() != null && details.getImges().size() > 0) {
                imageUrls = (ArrayList<String>) details.getImges();
            }
            for (int i = 0; i < imageUrls.size(); i++) {

                ProductImageModel productImage = new ProductImageModel();
                productImage.img = imageUrls.get(i);

                productImage.timg = imageUrls.get(i);

                productImages.add(productImage);
            }

            // The filter list comes from the model. If there are no filters, the whole information
            // block is hidden.
            if (details.getFilterArray() != null && details.getFilterArray().size() > 0) {
                filters = (ArrayList<FilterModel>) details.getFilterArray();
                recyclerview_filter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerview_filter.setAdapter(new FilterAdapter(getApplicationContext(), filters));
            } else {
                linear_informaction.setVisibility(View.GONE);
            }
            // The pager and its tab dots are only set up when there is at least one image. The
            // adapter reads productImages directly, so later changes to that list need
            // notifyDataSetChanged.
            if (productImages != null && productImages.size() > 0) {
                ImageSlideAdapter imageSlideAdapter = new ImageSlideAdapter();
                pager.setAdapter(imageSlideAdapter);
                TabLayout tabLayout = findViewById(R.id.tab_layout);
                tabLayout.setupWithViewPager(pager, true);
            }

            if (!TextUtils.isEmpty(details.getIsFavourite())) {
                if (details.getIsFavourite().equalsIgnoreCase("1")) {
                    favouriteState = 1;
                    // onCreateOptionsMenu draws the favourite entry, item 0 of the menu, from
                    // favouriteState. The menu may not exist yet, so it is rebuilt rather than
                    // changed here.
                    invalidateOptionsMenu();
                } else {

                    favouriteState = 0;
                    invalidateOptionsMenu();

                }
            } else {
                favouriteState = 0;
                invalidateOptionsMenu();
            }
        }
        // The scroll view stays hidden from onCreate until this point, so a failed load leaves the
        // page blank instead of showing empty fields.
        stickey_view.setVisibility(View.VISIBLE);
        // Related products display two per row. Nested scrolling is switched off so the grid
        // scrolls with the outer sticky scroll view.
        if (relatedProducts != null && relatedProducts.size() > 0) {
            linear_related_product.setVisibility(View.VISIBLE);
            DebugLog.logInfo("Related Product : " + relatedProducts.size());
            recyclerview_related_product.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            recyclerview_related_product.setNestedScrollingEnabled(false);
            relatedProductAdapter = new RelatedProductAdapter(getApplicationContext(), relatedProducts, responseModel);
            recyclerview_related_product.setAdapter(relatedProductAdapter);
            relatedProductAdapter.setListener(new RelatedProductAdapter.OnItemActionListener() {
                @Override
                public void onProductClick(int position) {
                    // Switches the screen to the tapped related product. The method scrolls to the
                    // top, takes the new id and name, empties the product, image and related lists
                    // and refreshes their adapters, then reloads if the network is available. The
                    // name is read before relatedProducts is cleared, because clearing would lose
                    // it.
                    stickey_view.scrollTo(0, 0);

                    productName = relatedProducts.get(position).getName();
                    productId = relatedProducts.get(position).getId();
                    productDetails.clear();
                    productImages.clear();
                    imageUrls.clear();
                    if (pager.getAdapter() != null) {
                        pager.getAdapter().notifyDataSetChanged();
                    }
                    if (relatedProducts.size() > 0) {
                        relatedProducts.clear();
                        relatedProductAdapter.notifyDataSetChanged();
                    }
                    getSupportActionBar().setTitle(Html.fromHtml("<font color='#5e3db8'>" + productName + "</font>"));
                    if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        loadProductDetails();
                    }
                }

                @Override
                public void onAddToCart(int position) {
                    // The position is saved so that, after a login started with request code 741,
                    // onActivityResult can add the same related product. The product's own cart
                    // count is sent as the quantity.
                    selectedRelatedPosition = position;
                    if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                        if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            addToCart(relatedProducts.get(position).getId(), relatedProducts.get(position).getCart_count(), false);
                        }
                    } else {
                        Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(toLogin, 741);
                    }

                }

                @Override
                public void onBuyNow(int position) {
                    // The same as onAddToCart, but with request code 963 and buy set to true, so a
                    // successful add also opens the cart.
                    selectedRelatedPosition = position;
                    if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                            addToCart(relatedProducts.get(position).getId(), relatedProducts.get(position).getCart_count(), true);
                        }
                    } else {
                        Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivityForResult(toLogin, 963);
                    }

                }

            });
        } else {
            linear_related_product.setVisibility(View.GONE);
        }
    }


    /**
     * Posts user id, product id and quantity to the add-to-cart endpoint. On success it vibrates,
     * blinks the cart badge and raises the stored cart count. When buy is true it then opens
     * CartListActivity. Failures, and responses whose body cannot be read, show an error message
     * instead.
     */
    private void addToCart(String productId, String quantity, boolean buy) {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();

        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);
        map.put("quantity", quantity);
        for (String key : map.keySet()) {
            DebugLog.logInfo("Map=" + "key" + key + "==" + map.get(key));
        }
        RetrofitClient.getClient().create(CountryApi.class)
                .addToCart(headers, map)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        dialogHelper.dismiss();
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {

                        // For an unsuccessful response Retrofit usually gives a null body, in
                        // which case getMessage throws inside the try and the technical error
                        // message is shown.
                        CommanModel commanModel = response.body();
                        dialogHelper.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (!TextUtils.isEmpty(commanModel.getMessage())) {

                                    showError(commanModel.getMessage());
                                }
                                // VibrationEffect exists from API 26 (O) on. Older devices use the
                                // deprecated millisecond overload with the same 250 ms.
                                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                // Vibrate for 250 milliseconds
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    v.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v.vibrate(250);
                                }
                                // cartBadge is created in onCreateOptionsMenu, so this step relies
                                // on the menu having been built.
                                cartBadge.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                        R.anim.blink));
                                // Raising the count saves it and rebuilds the menu, which redraws
                                // the badge with the new number.
                                incrementCartCount();
                                if (buy) {
                                    Intent intent = new Intent(ProductDetailsActivity.this, CartListActivity.class);
                                    startActivity(intent);
                                }

                            } else {

                                if (!TextUtils.isEmpty(commanModel.getMessage())) {
                                    showMessage(commanModel.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            DebugLog.logError("Error" + e.getMessage());

                            showMessage(getString(R.string.technical_error));
                        }
                    }

                });
    }

    /**
     * Empties the product text views so nothing from the layout shows before the first bind.
     */
    private void clearPriceFields() {
        txt_sell_prices.setText("");
        txt_unit.setText("");
        txt_gst.setText("");
        txt_stock.setText("");
        txt_reseller_prices.setText("");
        txt_mrp.setText("");
        txt_off.setText("");
        txt_sku.setText("");
        txt_moq.setText("");
        txt_description.setText("");
    }

    /**
     * Posts user id and product id to the add-favourite endpoint. The icon and favouriteState are
     * changed by the caller, not here, so a failed request leaves the icon flipped.
     */
    private void addToFavourites(String productId) {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);
        RetrofitClient.getClient().create(CountryApi.class)
                .addToFavourite(headers, map)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        dialogHelper.dismiss();
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                        CommanModel commanModel = response.body();
                        dialogHelper.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                showError(commanModel.getMessage());
                            } else {
                                showMessage(commanModel.getMessage());
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.technical_error));
                        }
                    }

                });
    }

    /**
     * The mirror of addToFavourites against the remove endpoint, with the same message handling.
     */
    private void removeFromFavourites(String productId) {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);
        RetrofitClient.getClient().create(CountryApi.class)
                .removeFromFavourite(headers, map)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        dialogHelper.dismiss();
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                        CommanModel commanModel = response.body();
                        dialogHelper.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                showError(commanModel.getMessage());
                            } else {
                                showMessage(commanModel.getMessage());
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.technical_error));
                        }
                    }

                });
    }

    /**
     * Add to cart and Buy now share one rule set: with no login stored, LoginActivity opens for
     * result (123 or 1234). Otherwise the global activation flag decides. A value of 1 adds
     * regardless of stock, 2 adds only when the stock status is "1", and any other value reports
     * out of stock. The share entries set the four destination flags and start either the download
     * chain or a dialog that leads to it.
     */
    @Override
    public void onClick(View view) {
         if (view == btn_add_to_cart) {
            if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                // productDetails.get(0) assumes the product has loaded. Before that, the list is
                // empty and get(0) would throw.
                if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                    if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        return;
                    }
                    addToCart(productDetails.get(0).getId(), "1", false);
                } else if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {
                    if (productDetails.get(0).getStockstatus().equalsIgnoreCase("1")) {
                        if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            return;
                        }
                        addToCart(productDetails.get(0).getId(), "1", false);
                    } else {
                        showSnackbar("Out of Stock");
                    }
                } else {
                    showSnackbar("Out of Stock");

                }
            } else {
                Intent i = new Intent(ProductDetailsActivity.this, LoginActivity.class);
                startActivityForResult(i, 123);
            }
        } else if (view == btn_buy_now) {
            if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                    if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        return;
                    }
                    addToCart(productDetails.get(0).getId(), "1", true);
                } else if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {
                    if (productDetails.get(0).getStockstatus().equalsIgnoreCase("1")) {
                        if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            return;
                        }
                        addToCart(productDetails.get(0).getId(), "1", true);
                    } else {
                        showSnackbar("Out of Stock");
                    }
                } else {
                    showSnackbar("Out of Stock");

                }
            } else {
                Intent i = new Intent(ProductDetailsActivity.this, LoginActivity.class);
                startActivityForResult(i, 1234);
            }
        } else if (view == linear_download) {
            // Download goes straight to the download chain. With only shareDownloadMode true, the
            // end of the chain shows the completion dialog.
            shareGenericMode = false;
            shareWhatsappMode = false;
            shareFacebookMode = false;
            shareDownloadMode = true;
             downloadImages();

        } else if (view == linear_facebook) {
            // Facebook first shows the price dialog. Its Share Now button then starts the
            // download, and the end of the chain hands over to the Facebook share step.
            shareGenericMode = false;
            shareWhatsappMode = false;
            shareDownloadMode = false;
            shareFacebookMode = true;
            showShareDialog();

        } else if (view == linear_other) {
            // The generic share skips the price dialog and opens the system chooser with the saved
            // images once they are downloaded.
            shareGenericMode = true;
            shareWhatsappMode = false;
            shareFacebookMode = false;
            shareDownloadMode = false;

            downloadImages();


        } else if (view == linear_whatsapp_share) {

            // WhatsApp first lets the user pick an installed messaging app in a bottom sheet,
            // which then opens the price dialog.
            shareWhatsappMode = true;

            shareGenericMode = false;
            shareDownloadMode = false;
            shareFacebookMode = false;

            showWhatsappShareSheet();

        } else if (view == txt_copy) {
            // Copies the description as shown, that is, the plain text of the rendered HTML.
            ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("DEFG", txt_description.getText().toString());
            clipboard.setPrimaryClip(clip);
            PreferenceHelper.showToast(getApplicationContext(), "Text Copy");

        }


    }

    /**
     * Binds the views, reads the product id and name from the intent, creates the lists and
     * helpers, and starts the first load. It also records which messaging apps are installed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        // ButterKnife.bind must run before any bound field is touched. Every listener below
        // depends on it.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        btn_add_to_cart.setOnClickListener(this);
        txt_copy.setOnClickListener(this);
        TypedValue typedValue = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        // The load call sends this id. The name is used in share titles and saved file names.
        productId = getIntent().getStringExtra("product_id");
        productName = getIntent().getStringExtra("product_name");
        // All lists are created here, before loadProductDetails, because the bind step and the
        // click handlers add to and read from them.
        productDetails = new ArrayList<>();
        productImages = new ArrayList<>();
        installedWhatsappApps = new ArrayList<>();
        filters = new ArrayList<>();
        relatedProducts = new ArrayList<>();
        downloadedImageUris = new ArrayList<>();
        imageUrls = new ArrayList<>();
        permissionHelper = new PermissionHelper(this);
        linear_download.setOnClickListener(this);
        linear_facebook.setOnClickListener(this);
        linear_other.setOnClickListener(this);
        linear_whatsapp_share.setOnClickListener(this);
        btn_buy_now.setOnClickListener(this);
        // A placeholder model until the server answers. Its global variables are not filled in, so
        // the cart buttons depend on the load having finished.
        responseModel = new ProductDetailsResponceModel();
        userType = PreferenceHelper.getString(getApplicationContext(), "USERTYPE");
        // The page starts cleared and hidden, and bindProductDetails makes it visible after a
        // successful load.
        clearPriceFields();
        stickey_view.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
            loadProductDetails();
        }

        // Each package found installed becomes an entry with a random id from 0 to 9999. The
        // entries keep the order of whatsappPackages.
        for (int i = 0; i < whatsappPackages.length; i++) {
            Log.d("PACKAGEDATA", whatsappPackages[i]);
            if (isPackageInstalled(whatsappPackages[i])) {
                int genId;
                Random generator = new Random();
                // random id from 0 to 9999
                int n = 10000;
                genId = generator.nextInt(n);

                WhatsappShareModel model = new WhatsappShareModel();
                model.id = genId;
                model.packagename = whatsappPackages[i];
                installedWhatsappApps.add(model);

                Log.d("Application", "is already installed");
            } else {

                Log.d("Application", "is not currently installed.");
            }

        }

    }

    /**
     * Runs on first display and after every invalidateOptionsMenu call. The favourite icon and the
     * cart badge are both redrawn from current state here, which is why bind, onResume and
     * incrementCartCount all invalidate the menu rather than edit it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainactivity_toolbar_menu, menu);
        optionsMenu = menu;
        // Item 0 of this menu is taken to be the favourite entry, and onOptionsItemSelected
        // changes the same index.
        menu.getItem(0).setIcon(ContextCompat.getDrawable(this, favouriteState == 1 ? R.drawable.ic_favoritess : R.drawable.ic_unfavorites));

        final MenuItem cartItem = menu.findItem(R.id.cart);
        // The cart item uses a custom layout holding the badge. A custom action view takes its own
        // clicks, so the root view forwards them to onOptionsItemSelected.
        MenuItemCompat.setActionView(cartItem, R.layout.custom_action_item_layout);
        FrameLayout rootView = (FrameLayout) MenuItemCompat.getActionView(cartItem);
        cartBadge = rootView.findViewById(R.id.cart_badge);

        // below setting up badge view
        updateCartBadge();
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(cartItem);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the screen, cart opens the cart list or a login (request 159), and the favourite
     * entry flips state and calls the matching endpoint, or opens a login (request 456) when no
     * login is stored.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.cart) {
            if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                Intent i = new Intent(ProductDetailsActivity.this, CartListActivity.class);
                startActivity(i);
                return true;
            } else {
                Intent i = new Intent(ProductDetailsActivity.this, LoginActivity.class);
                startActivityForResult(i, 159);
            }
        } else if (id == R.id.fevourite) {
            if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {

                // The icon flips before the request, without waiting for its result, and
                // favouriteState flips with it.
                if (favouriteState == 1) {
                    favouriteState = 0;
                    optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_unfavorites));
                    if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        removeFromFavourites(productDetails.get(0).getId());
                    }

                } else {
                    favouriteState = 1;
                    optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_favoritess));
                    if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        addToFavourites(productDetails.get(0).getId());
                    }
                }
            } else {
                Intent i = new Intent(ProductDetailsActivity.this, LoginActivity.class);
                startActivityForResult(i, 456);
            }
        }
        // Cart and favourite fall through to the superclass after acting; only home and a
        // logged-in cart return true directly.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Permission results must reach PermissionHelper so that the onGranted or onDenied callback
     * passed in downloadImages runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            if (permissionHelper != null)
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reloads the stored cart count each time the screen returns, so changes made on the cart
     * screen show in the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartCount = PreferenceHelper.getInt(getApplicationContext(), "cart_count");
        invalidateOptionsMenu();
    }

    // Method to increment the cart count
    public void incrementCartCount() {
        // The count is saved before the menu is rebuilt, so onResume and the badge read the same
        // value.
        cartCount++;
        PreferenceHelper.putInt(getApplicationContext(), "cart_count", cartCount);
        invalidateOptionsMenu();
    }

    /**
     * Hides the badge at zero and otherwise shows the count capped at 99, so 150 items display as
     * "99". It does nothing before the menu has created cartBadge.
     */
    private void updateCartBadge() {
        if (cartBadge != null) {
            if (cartCount == 0) {
                if (cartBadge.getVisibility() != View.GONE) {
                    cartBadge.setVisibility(View.GONE);
                }
            } else {
                cartBadge.setText(String.valueOf(Math.min(cartCount, 99)));
                if (cartBadge.getVisibility() != View.VISIBLE) {
                    cartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the price dialog used by the Facebook and WhatsApp flows. The shown price can be
     * raised by a fixed amount or by a percentage. Share Now stores the resulting price line in
     * shareHtml and starts the image download.
     */
    private void showShareDialog() {
        // sellPrice must already hold an integer string from bindProductDetails. An empty value
        // makes Integer.valueOf throw.
        int sellingPrice = Integer.valueOf(sellPrice);
        // Restores the reseller base computed at bind time each time the dialog opens.
        resellerPrice = lastResellerPrice;
        Dialog dialog = new Dialog(ProductDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.whatsapp_share_dialog);
        TextView txt_tile_dialog = dialog.findViewById(R.id.txt_tile_dialog);
        TextView txt_selling_prices = dialog.findViewById(R.id.txt_selling_prices);

        LinearLayout linear_margin = dialog.findViewById(R.id.linear_margin);
        LinearLayout linear_choice = dialog.findViewById(R.id.linear_choice);
        final RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        RadioButton radioImage = dialog.findViewById(R.id.radio_image);
        RadioButton radioDesc = dialog.findViewById(R.id.radio_description);
        RadioButton radioBoth = dialog.findViewById(R.id.radio_both_share);
        priceView = dialog.findViewById(R.id.edt_prices);
        linear_margin.setVisibility(View.GONE);
        if (shareWhatsappMode) {
            linear_choice.setVisibility(View.VISIBLE);
        } else if (shareFacebookMode || shareGenericMode) {
            linear_choice.setVisibility(View.GONE);
            linear_margin.setVisibility(View.VISIBLE);

        }
        // Whatever the branch above chose, the image, description and both choice row ends hidden.
        // shareImageMode is then set to true below, so a WhatsApp share sends images by default.
        linear_choice.setVisibility(View.GONE);
        radioImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    linear_margin.setVisibility(View.GONE);
                    shareImageMode = true;
                    shareBothMode = false;
                    shareDescriptionMode = false;
                }
            }
        });
        radioDesc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    linear_margin.setVisibility(View.VISIBLE);
                    shareDescriptionMode = true;
                    shareImageMode = false;
                    shareBothMode = false;
                }
            }
        });
        radioBoth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    linear_margin.setVisibility(View.VISIBLE);
                    shareBothMode = true;
                    shareImageMode = false;
                    shareDescriptionMode = false;
                }
            }
        });
        shareImageMode = true;
        linear_margin.setVisibility(View.VISIBLE);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_share_now = dialog.findViewById(R.id.btn_share_now);
        TextInputEditText edt_add_price = dialog.findViewById(R.id.edt_add_price);
        TextInputEditText edt_add_price_per = dialog.findViewById(R.id.edt_add_price_per);
        txt_tile_dialog.setText("Share " + productName);
        // Resellers (USERTYPE "1") see the reseller base whenever the sell price is non-zero.
        // Everyone else sees the sell price.
        if (userType.equalsIgnoreCase("1") && sellingPrice != 0) {
            txt_selling_prices.setText("Price :₹  " + resellerPrice);

            priceView.setText("₹  " + resellerPrice);
        } else {
            txt_selling_prices.setText("Price :₹  " + sellPrice);
            priceView.setText("₹  " + sellPrice);
        }
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Fixed markup: typing 50 on a base of 450 shows "₹  500". While this field has text the
        // percentage field is disabled, and clearing it re-enables that field and restores the
        // base price.
        edt_add_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    edt_add_price_per.setEnabled(true);
                    if (userType.equalsIgnoreCase("1")) {
                        priceView.setText("₹  " + resellerPrice);
                    } else {
                        priceView.setText("₹  " + sellPrice);
                    }
                } else {
                    edt_add_price_per.setEnabled(false);
                    int extraAmount = Integer.valueOf(s.toString());
                    int basePrice = 0;
                    if (userType.equalsIgnoreCase("1")) {
                        basePrice = resellerPrice;
                    } else {
                        basePrice = Integer.valueOf(sellPrice);
                    }
                    int added = basePrice + extraAmount;
                    priceView.setText("₹  " + added);
                    finalPrice = String.valueOf(added);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Percentage markup with integer division: 10 on a base of 450 adds 45 and shows "₹  495".
        // For a base of 455, 4550/100 = 45, so it shows 500. This field and the fixed amount field
        // disable each other while either holds text.
        edt_add_price_per.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    edt_add_price.setEnabled(true);
                    if (userType.equalsIgnoreCase("1")) {
                        priceView.setText("₹  " + resellerPrice);
                    } else {
                        priceView.setText("₹  " + sellPrice);
                    }
                } else {
                    edt_add_price.setEnabled(false);
                    int price = 0;
                    if (userType.equalsIgnoreCase("1")) {
                        price = resellerPrice;
                    } else {
                        price = Integer.valueOf(sellPrice);
                    }

                    int percent = Integer.valueOf(s.toString());
                    int per = (price * percent) / 100;
                    int pricePer = price + per;
                    discountAmount = String.valueOf(per);
                    Log.d("Calculation", "::" + pricePer + "Rs" + price + "Current" + percent);
                    priceView.setText("₹  " + pricePer);
                    finalPrice = String.valueOf(pricePer);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The price line is built from priceView's current text, so it carries whichever markup
        // was typed last. The dialog closes before the download starts.
        btn_share_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceView.getText().toString().isEmpty()) {
                    priceView.setText("0");
                }

                // Html.fromHtml later turns this into plain text, for example "Price :- ₹  500",
                // for the shared text.
                shareHtml = "<p>" +
                        "<br><b> Price &nbsp;:- " + priceView.getText().toString() + "<t> <t> </t></b>" +
                        "<br> " +
                        "</p>";

                dialog.dismiss();
                downloadImages();
            }
        });
    }

    /**
     * Shares the saved images with the Facebook app and puts the name, description and price on
     * the clipboard. An image share intent carries no text here, so the user pastes it.
     */
    private void shareToFacebook() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("COPY", txt_product_name.getText().toString()+"\n\n\n"+txt_description.getText().toString()+"\n\n"+ Html.fromHtml(shareHtml).toString());
        clipboard.setPrimaryClip(clip);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("text/plain");
            // setType replaces the earlier type, so the intent is typed image/jpeg.
            intent.setType("image/jpeg");
            intent.setPackage("com.facebook.katana");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedImageUris);
            startActivity(intent);
        } catch (Exception e) {
            // If the first package cannot be started, startActivity throws, and the same intent is
            // tried against the second package before a toast reports that neither app was found.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("text/plain");
                intent.setType("image/jpeg");
                intent.setPackage("com.facebook.lite");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedImageUris);
                startActivity(intent);
            } catch (Exception e1) {
                PreferenceHelper.showToast(getApplicationContext(), "Not Found FaceBook");
            }

        }
    }

    /**
     * Lists the installed messaging apps found in onCreate. Picking one stores its package and
     * moves on to the price dialog.
     */
    private void showWhatsappShareSheet() {

        final BottomSheetDialog dialog = new BottomSheetDialog(ProductDetailsActivity.this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_whatsapp_share, null));

        shareTitleView = dialog.findViewById(R.id.txt_title);
        whatsappRecyclerView = dialog.findViewById(R.id.recycler_view_whatsapp);
        whatsappRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        whatsappShareAdapter = new WhatsappShareAdapter(this, installedWhatsappApps);
        whatsappRecyclerView.setAdapter(whatsappShareAdapter);

        shareTitleView.setText("Share " + productName);
        whatsappShareAdapter.setListener(new WhatsappShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                selectedSharePackage = installedWhatsappApps.get(position).getPackagename();

                dialog.dismiss();
                showShareDialog();
            }
        });

        dialog.show();
    }

    /**
     * Each run asks for storage permission first. Only on grant does it show progress, reset the
     * index and URI list, and start the sequential download chain.
     */
    private void downloadImages() {

        permissionHelper.requestPermissions(storagePermissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

                progressDialog = new ProgressDialog(ProductDetailsActivity.this);
                progressDialog.setTitle("Download Image");
                progressDialog.setMessage("Downloading...");
                progressDialog.setIndeterminate(false);

                progressDialog.show();
                // Each download or share starts again from the first image of the product shown.
                imageIndex = 0;
                downloadedImageUris.clear();
                downloadNextImageOrShare();


            }

            @Override
            public void onDenied() {
                PreferenceHelper.showToast(getApplicationContext(), "No permission");
            }
        });


    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the false result.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            pm.getApplicationIcon(packagename);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("Error", e.getMessage());
            return false;
        }
    }

    /**
     * Replays the action that needed a login or a share step, selected by request code. 123 and
     * 1234 repeat Add to cart and Buy now under the same stock rules as onClick, but report with a
     * toast. 456 toggles the favourite from the loaded flag. 159 opens the cart. 741, 852 and 963
     * act on the related product at selectedRelatedPosition. 143 and 789 send the text part of a
     * share.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {
                if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                    if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        return;
                    }
                    addToCart(productDetails.get(0).getId(), "1", false);
                } else if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {
                    if (productDetails.get(0).getStockstatus().equalsIgnoreCase("1")) {
                        if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            return;
                        }
                        addToCart(productDetails.get(0).getId(), "1", false);
                    } else {
                        PreferenceHelper.showToast(getApplicationContext(), "Out of Stock");
                    }
                } else {
                    PreferenceHelper.showToast(getApplicationContext(), "Out of Stock");

                }
            }
        } else if (requestCode == 1234) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {

                // The same rules as the 123 branch, with buy set to true so a successful add opens
                // the cart.
                if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 1) {
                    if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        return;
                    }
                    addToCart(productDetails.get(0).getId(), "1", true);
                } else if (responseModel.getGlobalvars().getDefineProductOutOfStockBuycartActivation() == 2) {
                    if (productDetails.get(0).getStockstatus().equalsIgnoreCase("1")) {
                        if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            return;
                        }
                        addToCart(productDetails.get(0).getId(), "1", true);
                    } else {
                        PreferenceHelper.showToast(getApplicationContext(), "Out of Stock");
                    }
                } else {
                    PreferenceHelper.showToast(getApplicationContext(), "Out of Stock");

                }
            }
        } else if (requestCode == 456) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {

                // Decides from the favourite flag the server returned at load time, not from
                // favouriteState, so a toggle made since load is not taken into account.
                if (!TextUtils.isEmpty(productDetails.get(0).getIsFavourite())) {
                    if (productDetails.get(0).getIsFavourite().equalsIgnoreCase("1")) {
                        if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            removeFromFavourites(productDetails.get(0).getId());
                        }


                    } else {
                        if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                            addToFavourites(productDetails.get(0).getId());
                        }
                    }
                } else {
                    if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                        addToFavourites(productDetails.get(0).getId());
                    }
                }

            }
        } else if (requestCode == 159) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {

                // After a login from the cart icon, the cart list opens directly.
                Intent i = new Intent(ProductDetailsActivity.this, CartListActivity.class);
                startActivity(i);

            }
        } else if (requestCode == 741) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {
                // Adds the related product saved by onAddToCart, with its own cart count as the
                // quantity.
                if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                    addToCart(relatedProducts.get(selectedRelatedPosition).getId(), relatedProducts.get(selectedRelatedPosition).getCart_count(), false);
                }
            }
        } else if (requestCode == 852) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {

                if (!AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                    return;
                }
                // Adds the related product at selectedRelatedPosition to favourites after a
                // successful login.
                addToFavourites(relatedProducts.get(selectedRelatedPosition).getId());

            }
        } else if (requestCode == 963) {
            // Check if the result is OK
            if (resultCode == RESULT_OK) {

                // Same as 741, but with buy set to true.
                if (AppUtils.isNetworkAvailable(ProductDetailsActivity.this)) {
                    addToCart(relatedProducts.get(selectedRelatedPosition).getId(), relatedProducts.get(selectedRelatedPosition).getCart_count(), true);
                }
            }
        } else if (requestCode == 143) {
            if (resultCode == RESULT_OK) {
                PreferenceHelper.showToast(this, "Share Product description in Whatsapp.");
                // Second step of a both-share: once the image share returns OK, the name,
                // description and price text go to the same chosen package as a plain text share.
                String shareText = txt_product_name.getText().toString() + "\n\n\n"+txt_description.getText().toString()+ "\n\n"+Html.fromHtml(shareHtml).toString();
                try {
                    shareWhatsappMode = false;
                    Intent waIntent = new Intent();
                    waIntent.setAction(Intent.ACTION_SEND);
                    waIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    waIntent.setType("text/plain");
                    waIntent.setPackage(selectedSharePackage);
                    startActivity(waIntent);
                } catch (Exception e) {
                    PreferenceHelper.showToast(getApplicationContext(), "Not Found Whatsapp");
                }
            }
        } else if (requestCode == 789) {
            if (resultCode == RESULT_OK) {
                // Same text share as 143, but targeting the fixed business package rather than the
                // one picked in the sheet.
                String shareText = txt_product_name.getText().toString() + "\n\n\n"+txt_description.getText().toString()+ "\n\n"+Html.fromHtml(shareHtml).toString();

                PreferenceHelper.showToast(this, "Share Product description in Whatsapp.");
                try {
                    shareWhatsappMode = false;

                    Intent waIntent = new Intent();
                    waIntent.setAction(Intent.ACTION_SEND);
                    waIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    waIntent.setType("text/plain");
                    waIntent.setPackage("com.whatsapp.w4b");
                    startActivity(waIntent);
                } catch (Exception e) {
                    PreferenceHelper.showToast(getApplicationContext(), "Not Found Whatsapp");
                }
            }
        }
    }

    /**
     * Pager adapter over productImages. Each page is one inflated image view loaded through Glide.
     */
    public class ImageSlideAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return productImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A circular spinner is the placeholder while the image loads, and img_not_found is
            // shown if the load fails. An empty URL leaves the image view blank.
            layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_slide, container, false);

            ImageView imageSlide = view.findViewById(R.id.image_slide);
            RelativeLayout relativeLayout = view.findViewById(R.id.relativelayout);

            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(ProductDetailsActivity.this);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
            circularProgressDrawable.start();

            ProductImageModel productImageModel = productImages.get(position);

            if (!TextUtils.isEmpty(productImageModel.getImg())) {
                Glide.with(getApplicationContext())
                        .load(productImageModel.getImg())
                        .apply(new RequestOptions().placeholder(circularProgressDrawable)
                                .error(R.drawable.img_not_found))
                        .into(imageSlide);
            }
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a page matches its key by identity.
            return view == object;
        }
    }

    /**
     * Drives the sequential download. While imageIndex is below the image count, it starts one
     * background download; saveBitmap calls back here after each file. At the end it dismisses
     * progress and acts on the first true destination flag, then resets the flags.
     */
    public void downloadNextImageOrShare() {
        if (imageIndex < productImages.size()) {

            // The image URL must contain "product-img/". Otherwise split returns a single element
            // and index 1 throws ArrayIndexOutOfBoundsException.
            imageFileKey = productImages.get(imageIndex).getImg().split("product-img/")[1];
            new ImageDownloadTask().execute(productImages.get(imageIndex).getImg());

        } else {

            progressDialog.dismiss();
            // In WhatsApp image mode the text goes to the clipboard and the images go to the
            // chosen package. In both mode the images are sent for result 143, and the text
            // follows in onActivityResult.
            if (shareWhatsappMode) {
                DebugLog.logInfo("IMAGESHARE COUNT" + downloadedImageUris.size());

                if (shareImageMode) {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("COPY", txt_product_name.getText().toString() + "\n\n\n"+txt_description.getText().toString()+ "\n\n"+Html.fromHtml(shareHtml).toString());
                        clipboard.setPrimaryClip(clip);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("text/plain");
                        intent.setType("image/jpeg");
                        intent.setPackage(selectedSharePackage);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedImageUris);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PreferenceHelper.showToast(getApplicationContext(), "Not Found");
                    }
                } else if (shareBothMode) {
                    try {
                        Intent waIntent = new Intent();
                        waIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        waIntent.setType("text/plain");
                        waIntent.setType("image/jpeg");
                        waIntent.setPackage(selectedSharePackage);
                        waIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedImageUris);
                        startActivityForResult(waIntent, 143);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PreferenceHelper.showToast(getApplicationContext(), "Not Found");
                    }
                }
                // After a WhatsApp share the flags are left with download and Facebook set. Every
                // onClick entry sets all four destination flags again, so the next run does not
                // inherit them.
                shareGenericMode = false;
                shareDownloadMode = true;
                shareFacebookMode = true;
                shareWhatsappMode = false;
                shareImageMode = false;
                shareBothMode = false;

            } else if (shareGenericMode) {
                // Generic share sends all saved images through the system chooser with the product
                // name as EXTRA_TEXT.
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_TEXT, productName);
                shareIntent.setType("image/*");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedImageUris);
                startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
                shareGenericMode = false;
                shareWhatsappMode = false;
                shareDownloadMode = true;
                shareFacebookMode = true;
            } else if (shareFacebookMode) {
                // The copy-text notice shows until its checkbox is ticked. That stores ISCHECKED,
                // and later Facebook shares go straight to shareToFacebook.
                if (!PreferenceHelper.getBoolean(getApplicationContext(), "ISCHECKED")) {

                    final BottomSheetDialog dialog = new BottomSheetDialog(ProductDetailsActivity.this);
                    dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_whsapp_copy_text, null));
                    CheckBox checkBox = dialog.findViewById(R.id.checkbox);
                    Button btnOk = dialog.findViewById(R.id.btn_ohk);


                    dialog.show();

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                PreferenceHelper.putBoolean(getApplicationContext(), "ISCHECKED", true);
                                copyTextChecked = true;

                            } else {
                                PreferenceHelper.putBoolean(getApplicationContext(), "ISCHECKED", false);
                                copyTextChecked = false;
                            }
                        }
                    });
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareToFacebook();
                            dialog.dismiss();
                        }
                    });

                } else {
                    shareToFacebook();
                }
                shareGenericMode = false;
                shareWhatsappMode = false;
                shareDownloadMode = true;
                shareFacebookMode = true;
            } else if (shareDownloadMode) {
                // Pure download ends here with the completion dialog. The flags go back to the
                // state left by the other branches.
                shareDownloadMode = false;
                shareGenericMode = false;
                shareWhatsappMode = false;
                shareFacebookMode = true;
                showDownloadCompleteDialog();
            }

        }
    }

    /**
     * Shows a borderless dialog confirming the download, which closes on its OK button.
     */
    private void showDownloadCompleteDialog() {
        Dialog dialog = new Dialog(ProductDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_show_complete_download);

        dialog.show();
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts user id and product id to the product-details endpoint through the inherited
     * apiService. On success it replaces responseModel, productDetails and relatedProducts, then
     * binds. Network failures show the generic error, and exceptions raised while binding show the
     * technical error.
     */
    private void loadProductDetails() {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);
        for (String key : map.keySet()) {
            DebugLog.logInfo("Map=" + "key" + key + "==" + map.get(key));
        }
        apiService.getProductDetails(headers, map)
                .enqueue(new Callback<ProductDetailsResponceModel>() {
                    @Override
                    public void onFailure(Call<ProductDetailsResponceModel> call, Throwable t) {
                        dialogHelper.dismiss();
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(Call<ProductDetailsResponceModel> call, Response<ProductDetailsResponceModel> response) {

                        // responseModel is replaced before the success check, so an unsuccessful
                        // reply sets it to the (usually null) body.
                        responseModel = response.body();
                        dialogHelper.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                // The lists are replaced with the response's own lists rather than
                                // filled, so the lists cleared by onProductClick are not reused.
                                productDetails = (ArrayList<ProductDetailsModel>) responseModel.getData();
                                relatedProducts = (ArrayList<RelatedProductModel>) responseModel.getRelatedProduct();
                                bindProductDetails();

                            } else {

                                showMessage(responseModel.getMessage());
                            }
                        } catch (Exception e) {
                            DebugLog.logError("Error" + e.getMessage());

                            showMessage(getString(R.string.technical_error));
                        }
                    }

                });
    }

    /**
     * Fetches one image URL off the UI thread and hands the decoded bitmap to saveBitmap on the UI
     * thread. Only one task is started at a time, by downloadNextImageOrShare.
     */
    private class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... url) {

            String imageURL = url[0];

            Bitmap bitmap = null;
            // A failed fetch or decode is printed and the task returns null, which saveBitmap
            // still receives.
            try {
                // Download Image from URL
                InputStream input = new URL(imageURL).openStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            // Saving and continuing the chain from onPostExecute keeps imageIndex and
            // downloadedImageUris updated only on the UI thread.
            saveBitmap(result);

        }


    }

}
