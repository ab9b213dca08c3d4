/*
 * MainActivity is the app's home screen. It hosts one swappable fragment area driven from two
 * places: the bottom tabs and a side drawer whose entries are built only after the category list
 * arrives from the server. Drawer clicks go through selectMenuItem, which maps a position to a
 * screen using categoryOffset, so the menu list order and the position arithmetic must change
 * together. Screens that need a signed-in user first open LoginActivity for a result, and
 * onActivityResult finishes the original action on success. The cart badge count is kept in
 * preferences and redrawn whenever the options menu is rebuilt.
 */
package com.lanlevio.architenterprise.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.MenuExpandableAdapter;
import com.lanlevio.architenterprise.fragment.AccountFragment;
import com.lanlevio.architenterprise.fragment.BankDetailsFragment;
import com.lanlevio.architenterprise.fragment.CategoriesFragment;
import com.lanlevio.architenterprise.fragment.FevouriteFragment;
import com.lanlevio.architenterprise.fragment.HomeFragment;
import com.lanlevio.architenterprise.fragment.OrderFragment;
import com.lanlevio.architenterprise.fragment.SubCategoryFragment;
import com.lanlevio.architenterprise.model.MenuModel;
import com.lanlevio.architenterprise.model.category.CategoryModel;
import com.lanlevio.architenterprise.model.category.CategoryResponceModel;
import com.lanlevio.architenterprise.model.usermodel.UserResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every screen change goes through showFragment, which replaces the content of fragment_container
 * without adding to the back stack.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    DrawerLayout drawerLayout;
    ExpandableListView expandableListView;
    MenuExpandableAdapter menuAdapter;
    /**
     * The ButterKnife-bound views are assigned by ButterKnife.bind(this) in onCreate, so they are
     * null before that call.
     */
    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.linear_search)
    LinearLayout linear_search;

    @BindView(R.id.search_view)
    TextView search_view;
    /**
     * The bottom tab bar; the tab index passed to onTabSelected follows the item order in the
     * bootam_navigation menu resource.
     */
    private AHBottomNavigation bottomNavigation;

    private AHBottomNavigationAdapter bottomNavigationHelper;
    private int[] tabColors;
    private Toolbar toolbar;
    private Dialog exitDialog;
    /**
     * The count shown on the cart badge. onResume overwrites it with the stored "cart_count", and
     * incrementCartCount raises and stores it.
     */
    private int cartCount = 10;
    /**
     * This stays null until onCreateOptionsMenu inflates the cart action view, so updateCartBadge
     * checks for null.
     */
    private TextView cartBadge;

    /**
     * The drawer's group entries, where the list index equals the group position that
     * selectMenuItem decodes: 0 is Home, then one entry per category, then the fixed entries.
     */
    List<MenuModel> menuItems = new ArrayList<>();

    List<CategoryModel> categories = new ArrayList<>();
    /**
     * This map is passed to MenuExpandableAdapter as the children of each group; nothing in this
     * class puts entries into it.
     */
    HashMap<MenuModel, List<MenuModel>> childMenuItems = new HashMap<>();
    MenuModel lastMenuModel = new MenuModel();
    /**
     * The number of category entries in the drawer. It is 0 until loadCategories succeeds, and
     * every fixed drawer entry's position is counted from it.
     */
    private int categoryOffset = 0;
    private boolean isSubPage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // showExitDialog creates a new Dialog each time it runs, so this first instance is
        // replaced when the exit prompt is shown.
        exitDialog = new Dialog(MainActivity.this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final FrameLayout frameLayout = findViewById(R.id.fragment_container);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // The colors in the tab_colors array are handed to the adapter for the tabs; the accent
        // and inactive colors set just below apply on top of them.
        tabColors = getApplicationContext().getResources().getIntArray(R.array.tab_colors);

        bottomNavigationHelper = new AHBottomNavigationAdapter(this, R.menu.bootam_navigation);

        bottomNavigationHelper.setupWithBottomNavigation(bottomNavigation, tabColors);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setAccentColor(Color.parseColor("#ec268f"));
        bottomNavigation.setInactiveColor(Color.parseColor("#747474"));


        FirebaseAnalytics.getInstance(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer. It is synced again after
        // the indicator and the click listener are replaced, so the toolbar shows the custom menu
        // icon.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        Drawable customDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.menu, this.getTheme());
        toggle.setHomeAsUpIndicator(customDrawable);
        // Opens the start drawer when it is closed and closes it when it is open.
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);

                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }

        });
        toggle.syncState();

        expandableListView = findViewById(R.id.expandableListView);
        // Passing null removes the default expand arrows from the group rows.
        expandableListView.setGroupIndicator(null);

        expandableListView.setChildDivider(getResources().getDrawable(R.color.transparant));

        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.nav_header_main, expandableListView, false);
        // isSelectable=false makes the header row unclickable, so it is never delivered to the
        // group click listener.
        expandableListView.addHeaderView(headerView, null, false);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {

                Log.d("Position", "++" + position);

                // Each tab sets the toolbar title and color and then replaces the fragment.
                // invalidateOptionsMenu rebuilds the toolbar menu, which also redraws the cart
                // badge.
                if (position == 0) {
                    toolbar.setTitle(getResources().getString(R.string.app_name));
                    isSubPage = false;
                    invalidateOptionsMenu();
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    showFragment(new HomeFragment());
                } else if (position == 1) {
                    toolbar.setTitle("Collection");
                    isSubPage = true;
                    invalidateOptionsMenu();
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    showFragment(new CategoriesFragment());
                } else if (position == 2) {
                    // When the user is not signed in, the Orders tab opens login with request code
                    // 456, and onActivityResult shows OrderFragment if login succeeds.
                    if (!PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                        Intent i = new Intent(MainActivity.this, LoginActivity.class);
                        startActivityForResult(i, 456);
                    } else {
                        toolbar.setTitle("My Order");
                        isSubPage = true;
                        invalidateOptionsMenu();
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

                        showFragment(new OrderFragment());
                    }
                } else if (position == 3) {
                    toolbar.setTitle("My Account");
                    isSubPage = true;
                    invalidateOptionsMenu();
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    showFragment(new AccountFragment());
                }


                return true;
            }
        });
        // These steps match tab 0 so the first screen looks the same as choosing the Home tab.
        toolbar.setTitle(getResources().getString(R.string.app_name));
        invalidateOptionsMenu();
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        showFragment(new HomeFragment());

        // The drawer stays empty until the categories load, so with no network at startup no
        // drawer entries are built.
        if (AppUtils.isNetworkAvailable(this)) {
            loadCategories();
        }


        Bundle bundle = getIntent().getExtras();
        // This handles a launch from a push notification. The "flag" extra chooses the target:
        // "system_notification" opens product details, and "offer" forwards every extra to
        // OfferActivity.
        if (bundle != null) {
            boolean notification = bundle.getBoolean("pushnotification");
            if (notification) {
                String flag = bundle.getString("flag");
                if (flag.equalsIgnoreCase("system_notification")) {
                    Intent mIntent = new Intent(getApplicationContext(), ProductDetailsActivity.class);

                    // Concatenating with "" turns a missing extra into the text "null" instead of
                    // a null string.
                    mIntent.putExtra("product_name", "" + bundle.getString("name"));
                    mIntent.putExtra("product_id", "" + bundle.getString("product_id"));
                    startActivity(mIntent);
                } else if (flag.equalsIgnoreCase("offer")) {
                    // An offer push carries category_id, offer_value and category_name.
                    startActivity(new Intent(getApplicationContext(), OfferActivity.class).putExtras(bundle));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.mainactivity_toolbar_menu, menu);
        final MenuItem cartItem = menu.findItem(R.id.cart);
        final MenuItem searchItem = menu.findItem(R.id.nav_search);
        // The search item is inflated but always hidden on this screen.
        searchItem.setVisible(false);


        // Replacing the cart item with a custom action view means the toolbar no longer sends its
        // clicks to onOptionsItemSelected, so the listener below forwards them itself.
        MenuItemCompat.setActionView(cartItem, R.layout.custom_action_item_layout);
        final FrameLayout actionView =
                (FrameLayout) MenuItemCompat.getActionView(cartItem);
        // The badge is looked up again on every menu rebuild, because each invalidateOptionsMenu
        // inflates a new action view.
        cartBadge = actionView.findViewById(R.id.cart_badge);

        updateCartBadge();

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onOptionsItemSelected(cartItem);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {


            // A signed-in user goes straight to the cart. Otherwise login opens with request code
            // 741, and onActivityResult opens the cart after a successful login.
            case R.id.cart:

                if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                    intent = new Intent(MainActivity.this, CartListActivity.class);
                    startActivity(intent);
                    return true;
                } else {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 741);
                }

                break;

            case R.id.fevourite:

                // This follows the same login-first pattern, using request code 789 to reach
                // FevouriteFragment.
                if (!PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 789);
                } else {
                    toolbar.setTitle("Fevourite");
                    invalidateOptionsMenu();

                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    showFragment(new FevouriteFragment());
                }


                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {

        DebugLog.logInfo("STACKCOUNT" + getSupportFragmentManager().getBackStackEntryCount() + ":");
        final FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // popBackStack is asynchronous, so the count in the loop condition does not drop while the
        // loop runs. The loop queues one pop for each back stack entry.
        if (count != 0) {
            for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
                fm.popBackStack();
            }
        } else {

            // The toolbar title shows which screen is active. The Home title leads to the exit
            // prompt, and any other screen returns to Home instead of leaving the app.
            if (toolbar
                    .getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.app_name))) {
                showExitDialog();
            } else {
                HomeFragment homeFragment = new HomeFragment();
                toolbar.setTitle(getResources().getString(R.string.app_name));
                invalidateOptionsMenu();

                toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.replace(R.id.fragment_container, homeFragment);
                transaction.commit();
            }
        }
    }

    // Drawer positions: Home, then one entry per category, then the fixed entries after categoryOffset
    private void selectMenuItem(int position) {
        if (position == categoryOffset + 1) {
            showFragment(new OrderFragment());
            toolbar.setTitle("My Order");
        } else if (position == categoryOffset + 2) {
            showFragment(new AccountFragment());
            toolbar.setTitle("My Account");
        } else if (position == categoryOffset + 3) {
            showFragment(new BankDetailsFragment());
            toolbar.setTitle("Bank Details");
        } else if (position == categoryOffset + 4) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://store.example/contact"));
            startActivity(intent);
        } else if (position == categoryOffset + 5) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://store.example/privacy"));
            startActivity(intent);
        } else if (position == categoryOffset + 6) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://store.example/terms-condition"));
            startActivity(intent);
        } else if (position == categoryOffset + 7) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://store.example/shipping"));
            startActivity(intent);
        } else if (position == categoryOffset + 8) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,
                    getResources().getString(R.string.app_name)
                            + "\n\nAndroid App : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        } else if (position == categoryOffset + 9) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://store.example/about"));
            startActivity(intent);
        } else if (position == categoryOffset + 10) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:+91 5550100123"));
            startActivity(intent);
        } else if (position == categoryOffset + 11 && PreferenceHelper.getBoolean(getApplicationContext(), "RESELLERUSER")) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK discards the current task, so the new screen becomes the
            // only one and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (position == categoryOffset + 12 && PreferenceHelper.getBoolean(getApplicationContext(), "RESELLERUSER")) {
            // Logout and login both clear every stored preference before opening LoginActivity,
            // which also resets ISLOGIN and cart_count.
            PreferenceHelper.clear(this);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (position == categoryOffset + 11) {
            PreferenceHelper.clear(this);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (position == 0) {
            toolbar.setTitle("Home");
            showFragment(new HomeFragment());
        } else {
            for (int i = 0; i < categories.size(); i++) {
                // Drawer names have their first letter upper-cased in buildMenuItems, so an
                // ignore-case compare is needed to match them to the raw category names.
                if (menuItems.get(position).menuName.equalsIgnoreCase(categories.get(i).getName())) {
                    Bundle bundle = new Bundle();
                    toolbar.setTitle(categories.get(i).getName());
                    bundle.putString("category_name", categories.get(i).getName());
                    bundle.putString("category_id", categories.get(i).getId());
                    bundle.putString("mobileWb", categories.get(i).getWhatsappMobile());
                    // SubCategoryFragment gets the category's name, id and WhatsApp number as
                    // arguments.
                    Fragment fragment = new SubCategoryFragment();
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                    break;
                }
            }
        }

        // The drawer is closed 50 ms later, after the click has been handled, instead of inside
        // the click callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }, 50);
    }



    /**
     * The progress dialog is dismissed in both callbacks. On success, the menu is built and
     * attached to the list only after categoryOffset is set, because selectMenuItem depends on it.
     */
    private void loadCategories() {
        dialogHelper.show();
        CountryApi api = RetrofitClient.getClient().create(CountryApi.class);
        Call<CategoryResponceModel> call = api.getCategories();

        call.enqueue(new Callback<CategoryResponceModel>() {
            @Override
            public void onFailure(Call<CategoryResponceModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(Call<CategoryResponceModel> call, Response<CategoryResponceModel> response) {
                CategoryResponceModel responceModel = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        categories = responceModel.getData();
                        categoryOffset = categories.size();
                        buildMenuItems();
                        setupExpandableList();
                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    // Any exception while building the menu, such as an empty category name making
                    // substring throw, shows the server's message instead.
                    showMessage(responceModel.getMessage());
                }
            }
        });

    }

    /**
     * The request is sent with the authorization header from string resources and the stored
     * USERID. The profile and global settings in the reply are then copied into preferences, which
     * other screens and buildMenuItems read.
     */
    private void loadUserProfile() {
        Map<String, String> header = new HashMap<>();
        header.put("" + getResources().getString(R.string.autorization), "" + getResources().getString(R.string.api_header));

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(this, "USERID"));
        for (String key : params.keySet()) {
            DebugLog.logInfo("Map=key" + key + ":" + params.get(key));
        }

        Call<UserResponceModel> call = apiService.getUserProfile(header, params);

        call.enqueue(new Callback<UserResponceModel>() {

            @Override
            public void onFailure(Call<UserResponceModel> call, Throwable t) {
                showMessage(getString(R.string.error));
                DebugLog.logError("Error" + t.getMessage());
            }

            @Override
            public void onResponse(Call<UserResponceModel> call, Response<UserResponceModel> response) {
                UserResponceModel responceModel = response.body();

                try {
                    if (response.isSuccessful()) {

                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "USERNAME", responceModel.getData().getFullname());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "USERMOBILE", responceModel.getData().getUsername());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "USERTYPE", responceModel.getData().getUserType());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "USEREMAIL", responceModel.getData().getEmail());

                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "ADDRESSTYPE", responceModel.getData().getAddressType());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "COUNTRY", responceModel.getData().getCountry());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "SECOUNDMOBILE", responceModel.getData().getCmobileSecondary());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "PINCODE", responceModel.getData().getZipcode());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "ADDRESS", responceModel.getData().getAddress1());
                        PreferenceHelper.putString(MainActivity.this.getApplicationContext(), "USERDISCOUNT", responceModel.getData().getUserDiscount());
                        PreferenceHelper.putInt(MainActivity.this.getApplicationContext(), "RESELLERMODUAL",
                                responceModel.getGlobalvars().getDefineResellerModuleActivation());
                        // A reseller is a user whose type is exactly "1". buildMenuItems reads
                        // this flag when the drawer is built, so the drawer reflects the value
                        // stored at that moment.
                        PreferenceHelper.putBoolean(MainActivity.this.getApplicationContext(), "RESELLERUSER", "1".equals(responceModel.getData().getUserType()));
                        PreferenceHelper.putInt(MainActivity.this.getApplicationContext(), "SHIPPINGAPPLY", responceModel.getGlobalvars().getDisShippingChargeApply());

                    } else {
                        showMessage(responceModel.getMessage());
                    }

                } catch (Exception e) {
                    showMessage(getString(R.string.technical_error));
                }
            }
        });
    }

    private void setupExpandableList() {
        menuAdapter = new MenuExpandableAdapter(this, menuItems, childMenuItems);
        expandableListView.setAdapter(menuAdapter);

        // Returning false keeps the default expand and collapse behavior after selectMenuItem has
        // handled the click.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                Log.d("GroupPosition", "," + groupPosition + "---" + menuItems.get(groupPosition).menuName);
                selectMenuItem(groupPosition);

                return false;
            }

        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }, 50);
                return false;
            }
        });
        // Expanding one group collapses the group expanded before it, so at most one group stays
        // open.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int lastExpandedGroup = -1;

            public void onGroupExpand(int groupPosition) {
                if (groupPosition != lastExpandedGroup)
                    expandableListView.collapseGroup(lastExpandedGroup);
                lastExpandedGroup = groupPosition;
            }
        });


    }

    /**
     * The order of appends here must match the offsets in selectMenuItem. Entries are appended to
     * the existing list without clearing it first.
     */
    private void buildMenuItems() {
        lastMenuModel = new MenuModel("Home", true, false);
        menuItems.add(lastMenuModel);

        for (int i = 0; i < categories.size(); i++) {
            // Upper-cases the first letter, so "tiles" becomes "Tiles". The name must not be
            // empty.
            String name = categories.get(i).getName().substring(0, 1).toUpperCase() + categories.get(i).getName().substring(1);
            lastMenuModel = new MenuModel(name, true, false);
            menuItems.add(lastMenuModel);
        }

        lastMenuModel = new MenuModel("My Order", true, false);
        menuItems.add(lastMenuModel);


        lastMenuModel = new MenuModel("My Account", true, false);
        menuItems.add(lastMenuModel);


        lastMenuModel = new MenuModel("Bank Details", true, false);
        menuItems.add(lastMenuModel);


        lastMenuModel = new MenuModel("Contact Us.", true, false);
        menuItems.add(lastMenuModel);


        lastMenuModel = new MenuModel("Privacy Policy", true, false);
        menuItems.add(lastMenuModel);

        lastMenuModel = new MenuModel("Terms & Condition", true, false);
        menuItems.add(lastMenuModel);

        lastMenuModel = new MenuModel("Shipping & Return Policy", true, false);
        menuItems.add(lastMenuModel);

        lastMenuModel = new MenuModel("Share App", true, false);
        menuItems.add(lastMenuModel);

        lastMenuModel = new MenuModel("About Us", true, false);
        menuItems.add(lastMenuModel);

        lastMenuModel = new MenuModel("Customer care", true, false);
        menuItems.add(lastMenuModel);


        // The reseller entry is present only when the stored RESELLERUSER flag is true, which
        // moves Logout/Login from offset+11 to offset+12.
        if (PreferenceHelper.getBoolean(getApplicationContext(), "RESELLERUSER")) {
            lastMenuModel = new MenuModel("Add/Edit Reseller", true, false);
            menuItems.add(lastMenuModel);
        }

        // Only one of Login or Logout is ever added, based on ISLOGIN, and selectMenuItem treats
        // both the same way.
        if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
            lastMenuModel = new MenuModel("Logout", true, false);
        } else {
            lastMenuModel = new MenuModel("Login", true, false);
        }

        menuItems.add(lastMenuModel);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The profile is reloaded on every resume while the user is signed in, so preferences
        // follow server-side changes.
        if (PreferenceHelper.getBoolean(this, "ISLOGIN")) {
            if (AppUtils.isNetworkAvailable(this)) {
                loadUserProfile();
            }

        }
        // The count is read from preferences so that changes made on other screens show up when
        // this screen comes back.
        cartCount = PreferenceHelper.getInt(getApplicationContext(), "cart_count");
        updateCartBadge();
        invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 741) {
            if (resultCode == RESULT_OK) {
                Intent mIntent = new Intent(MainActivity.this,CartListActivity.class);
               startActivity(mIntent);
            }
        } else if (requestCode == 789) {
            if (resultCode == RESULT_OK) {
                toolbar.setTitle("Fevourite");
                invalidateOptionsMenu();

                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                showFragment(new FevouriteFragment());
            }
        } else if (requestCode == 456) {

            if (resultCode == RESULT_OK) {
                toolbar.setTitle("My Order");
                invalidateOptionsMenu();
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                showFragment(new OrderFragment());
            }
        }

        // Codes 741, 789 and 456 resume the action that needed login. Code 123 is checked
        // separately and shows a snackbar on success.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                showSnackbar("!@# DONE");
            }
        }
    }

    /**
     * A count of 0 hides the badge. Other counts are capped for display, so 150 shows as "99". The
     * visibility is changed only when it differs from the current state.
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

    private final void showExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_custom);
        // A transparent window leaves only the dialog_custom layout's own background drawn.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = exitDialog.findViewById(R.id.tvTitle);
        TextView tvText = exitDialog.findViewById(R.id.tvOne);
        TextView tvNo = exitDialog.findViewById(R.id.tvClose);
        TextView tvDone = exitDialog.findViewById(R.id.tvDone);


        tvTitle.setText(getString(R.string.app_name));
        tvText.setText(getString(R.string.message_exit_app));

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes the activity. The dialog is dismissed right after so its window
                // is not left attached to the finished activity.
                finish();
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    /**
     * The new count is stored so that onResume and other screens read the same value.
     * invalidateOptionsMenu then redraws the badge through onCreateOptionsMenu.
     */
    public void incrementCartCount() {
        cartCount++;
        PreferenceHelper.putInt(getApplicationContext(), "cart_count", cartCount);
        invalidateOptionsMenu();
    }

    /**
     * commitAllowingStateLoss lets this run after onSaveInstanceState, for example from
     * onActivityResult, without throwing; the transaction may be lost if the activity is later
     * restored.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out); // for animation
        transaction.replace(R.id.fragment_container, fragment); // for replace old data
        transaction.commitAllowingStateLoss();

    }


}
