/*
 * Drives a combined sign-in and sign-up screen: one form whose tab state, isLoginMode, decides
 * which inputs are shown and which request the submit button or the keyboard action sends.
 * onCreate binds the views, wires the clicks, fetches the country list and asks Firebase for an
 * instance token, which is kept in deviceToken and sent with each later login or register request.
 * Both requests post form fields plus an authorization header through apiService, save the
 * returned user data with PreferenceHelper, then either hand the user id back to the caller or
 * open MainActivity, depending on the SKIPLOGIN flag set by the skip link. The country picker is a
 * dialog whose search box replaces filteredCountryList, and item clicks read from that list, so
 * the adapter and the list must stay aligned.
 */
package com.lanlevio.architenterprise.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.CountryAdapter;
import com.lanlevio.architenterprise.model.Country.CountryModel;
import com.lanlevio.architenterprise.model.Country.CountryResponceModel;
import com.lanlevio.architenterprise.model.usermodel.RegisterResponceModel;
import com.lanlevio.architenterprise.model.usermodel.UserResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;
import com.lanlevio.architenterprise.util.RecyclerItemClickListener;
import com.lanlevio.architenterprise.util.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * dialogHelper, apiService, showSnackbar, showMessage and the validators are not declared in this
 * class and come from BaseActivity; the activity is its own click listener for every tappable
 * view, and onClick tells the views apart by reference.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.relative_login_title)
    RelativeLayout relative_login_title;
    @BindView(R.id.relative_register_title)
    RelativeLayout relative_register_title;
    @BindView(R.id.relative_mobile_number)
    RelativeLayout relative_mobile_number;
    @BindView(R.id.txt_login_title)
    TextView txt_login_title;
    @BindView(R.id.txt_login)
    TextView txt_login;
    @BindView(R.id.view_login)
    View view_login;
    @BindView(R.id.txt_register)
    TextView txt_register;
    @BindView(R.id.view_register)
    View view_register;
    @BindView(R.id.layout_name)
    TextInputLayout layout_name;
    @BindView(R.id.edt_name)
    TextInputEditText edt_name;
    @BindView(R.id.layout_email)
    TextInputLayout layout_email;
    @BindView(R.id.edt_email)
    TextInputEditText edt_email;
    @BindView(R.id.relative_country_code)
    RelativeLayout relative_country_code;
    @BindView(R.id.txt_country)
    TextView txt_country;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.layout_password)
    TextInputLayout layout_password;
    @BindView(R.id.edt_password)
    TextInputEditText edt_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.txt_skip)
    TextView txt_skip;

    /**
     * True shows the login tab and false the register tab; onClick and the password editor action
     * read it to choose loginUser or registerUser, and updateAuthTabs must be called after
     * changing it so the views follow.
     */
    private boolean isLoginMode = true;
    /**
     * Holds the empty string until the Firebase instance-id task in onCreate succeeds, so a
     * request sent earlier, or after that task fails, carries an empty device_token.
     */
    private  String deviceToken ="";
    /**
     * These defaults are what registerUser sends if the user never opens the picker; a picker
     * click overwrites both from the chosen entry.
     */
    private String countryName = "india";
    private String countryId = "1";
    /**
     * Full list from the server; it stays empty until loadCountries succeeds, and the picker
     * search filters over it.
     */
    private ArrayList<CountryModel> countryList;
    /**
     * List currently shown in the picker; click positions index into it, so it has to be replaced
     * whenever the adapter's data is.
     */
    private ArrayList<CountryModel> filteredCountryList;
    private CountryAdapter countryAdapter;
    /**
     * Views of the most recently opened picker dialog, looked up in onClick; null until the picker
     * is first opened.
     */
    private RecyclerView countryRecyclerView;
    private EditText countrySearchEdit;




    /**
     * Registered in onCreate for the local broadcast action "tokenReceiver"; it only logs the
     * "token" extra and does not change deviceToken.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("token");
            if (data != null) {
                DebugLog.logInfo("TokenIS"+data);
            }
        }
    };

    /**
     * Fetches countries asynchronously through its own Retrofit client rather than apiService,
     * with the progress dialog showing meanwhile. Only a successful response with HTTP 200
     * replaces the lists; any other 2xx code dismisses the dialog and leaves the lists and the
     * screen unchanged.
     */
    private void loadCountries() {
        dialogHelper.show();
        Call<CountryResponceModel> listCall = RetrofitClient.getClient().create(CountryApi.class).getCountries();
        listCall.enqueue(new Callback<CountryResponceModel>() {
            @Override
            public void onFailure(@NonNull Call<CountryResponceModel> call, @NonNull Throwable throwable) {
                try {
                    dialogHelper.dismiss();
                    showSnackbar(getString(R.string.error));
                    System.out.println("Error" + throwable.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(@NonNull Call<CountryResponceModel> call, @NonNull Response<CountryResponceModel> response) {

                try {
                    if (response.isSuccessful()) {
                        dialogHelper.dismiss();
                        // isSuccessful already covers every 2xx status, so this narrower check
                        // ignores other 2xx codes such as 204.
                        if (response.code() == 200) {
                            CountryResponceModel apiResponse = response.body();

                            // Both fields receive the same list object from getData, so they alias
                            // each other until the search box builds a new filteredCountryList;
                            // the cast needs getData to return an ArrayList, otherwise the
                            // ClassCastException lands in the catch below.
                            countryList = (ArrayList<CountryModel>) apiResponse.getData();
                            filteredCountryList = (ArrayList<CountryModel>) apiResponse.getData();

                            DebugLog.logInfo("SizeOfCountry---" + countryList.size() + "\n" +
                                    apiResponse.getMessage());

                        }
                    } else {

                        dialogHelper.dismiss();
                        // An HTTP error shows the status message of the response, not text from
                        // the body.
                        showSnackbar(response.message());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showSnackbar(getString(R.string.technical_error));
                }


            }
        });

    }


    /**
     * Sends the mobile number as username together with the password, device type "1" and the
     * current deviceToken. A body code of 200 caches the profile fields in preferences and then
     * routes like registerUser; a different body code shows the server message, and any exception
     * while reading the body shows technical_error.
     */
    private void loginUser() {
        dialogHelper.show();
        Map<String, String> headerList = new HashMap<>();
        headerList.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));

        Map<String, String> fieldList = new HashMap<>();
        fieldList.put("username", edt_mobile.getText().toString().trim());
        fieldList.put("password", edt_password.getText().toString().trim());
        fieldList.put("device_type", "1");
        fieldList.put("device_token", deviceToken);


        Call<UserResponceModel> call = apiService.
                login(headerList, fieldList);
        call.enqueue(new Callback<UserResponceModel>() {
            @Override
            public void onFailure(@NonNull Call<UserResponceModel> call, @NonNull Throwable throwable) {

                dialogHelper.dismiss();

                //Notify view to display the error
                DebugLog.logError("Error" + throwable.getMessage());
                // Network or conversion failure: there is no body to read, so a fixed error string
                // is shown.
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(@NonNull Call<UserResponceModel> call, @NonNull Response<UserResponceModel> response) {

                // Dismissed before any parsing, so the progress dialog closes on every outcome,
                // the exception path included.
                dialogHelper.dismiss();
                UserResponceModel apiResponse = response.body();
                try {

                    if (response.isSuccessful()) {
                        // Success here needs both an HTTP 2xx status and a code of 200 inside the
                        // body.
                        if (apiResponse.getCode() == 200) {

                                DebugLog.logInfo(  "USERID"+  apiResponse.getData().getId());
                            PreferenceHelper.putString(getApplicationContext(),"USERID", apiResponse.getData().getId());
                            PreferenceHelper.putString(getApplicationContext(),"USERNAME", apiResponse.getData().getUsername());
                            PreferenceHelper.putBoolean(getApplicationContext(),"ISLOGIN",true);
                            PreferenceHelper.putString(getApplicationContext(),"USEREMAIL",apiResponse.getData().getEmail());
                            PreferenceHelper.putString(getApplicationContext(),"ADDRESSTYPE",apiResponse.getData().getAddressType());
                            PreferenceHelper.putString(getApplicationContext(),"COUNTRY",apiResponse.getData().getCountry());
                            PreferenceHelper.putString(getApplicationContext(),"SECOUNDMOBILE",apiResponse.getData().getCmobileSecondary());
                            PreferenceHelper.putString(getApplicationContext(),"PINCODE",apiResponse.getData().getZipcode());
                            PreferenceHelper.putString(getApplicationContext(),"ADDRESS",apiResponse.getData().getAddress1());
                            PreferenceHelper.putString(getApplicationContext(),"USERDISCOUNT",apiResponse.getData().getUserDiscount());
                            // Stores true only when getUserType returns exactly "1"; calling
                            // equals on the literal also yields false, not an exception, when the
                            // type is null.
                            PreferenceHelper.putBoolean(getApplicationContext(),"RESELLERUSER","1".equals(apiResponse.getData().getUserType()));



                            // SKIPLOGIN is only ever set by the skip link; when it is set, the
                            // user id goes back through setResult and this activity finishes,
                            // otherwise MainActivity starts with NEW_TASK and CLEAR_TASK, which
                            // removes this screen and everything under it from the back stack.
                            if (PreferenceHelper.getBoolean(getApplicationContext(), "SKIPLOGIN")) {

                                final Intent returnIntent = new Intent();
                                returnIntent.putExtra("USERID",apiResponse.getData().getId());
                                setResult(Activity.RESULT_OK,returnIntent);
                                finish();

                            } else {

                                startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }


                        } else {
                            showMessage(apiResponse.getMessage());
                        }
                    } else {
                        showMessage(apiResponse.getMessage());
                    }
                } catch (Exception e) {
                    showMessage(getString(R.string.technical_error));
                }
            }
        });
    }

    /**
     * Sends name, email, mobile, password, the picked country id and name, device type "1" and
     * deviceToken. Unlike loginUser it checks only the HTTP status, not a code in the body, and it
     * stores just USERID and ISLOGIN, so the other profile keys keep whatever values they held
     * before.
     */
    private void registerUser() {
        dialogHelper.show();
        Map<String, String> headerList = new HashMap<>();
        headerList.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));

        Map<String, String> fieldList = new HashMap<>();
        fieldList.put("name", edt_name.getText().toString().trim());
        fieldList.put("email", edt_email.getText().toString().trim());
        fieldList.put("mobile", edt_mobile.getText().toString().trim());
        fieldList.put("password", edt_password.getText().toString().trim());
        fieldList.put("country_id", countryId);
        fieldList.put("country", countryName);
        fieldList.put("device_type", "1");
        fieldList.put("device_token", deviceToken);


        Call<RegisterResponceModel> call = apiService.
                register(headerList, fieldList);
        call.enqueue(new Callback<RegisterResponceModel>() {
            @Override
            public void onFailure(@NonNull Call<RegisterResponceModel> call, @NonNull Throwable throwable) {

                dialogHelper.dismiss();

                //Notify view to display the error
                DebugLog.logError("Error" + throwable.getMessage());
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(@NonNull Call<RegisterResponceModel> call, @NonNull Response<RegisterResponceModel> response) {

                dialogHelper.dismiss();
                RegisterResponceModel apiResponse = response.body();
                try {

                    if (response.isSuccessful()) {

                            DebugLog.logInfo(  "USERID"+  apiResponse.getData().getRegisterId());
                            // The register id goes through String.valueOf because both the
                            // preference and the result extra hold strings; an id of 42, for
                            // example, is stored as "42".
                            PreferenceHelper.putString(getApplicationContext(),"USERID", String.valueOf(apiResponse.getData().getRegisterId()));
                            PreferenceHelper.putBoolean(getApplicationContext(),"ISLOGIN",true);



                            if (PreferenceHelper.getBoolean(getApplicationContext(), "SKIPLOGIN")) {

                                final Intent returnIntent = new Intent();
                                returnIntent.putExtra("USERID", String.valueOf(apiResponse.getData().getRegisterId()));
                                setResult(Activity.RESULT_OK,returnIntent);
                                finish();

                            } else {

                                startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }


                        } else {
                            showMessage(apiResponse.getMessage());
                        }
                } catch (Exception e) {
                    showMessage(getString(R.string.technical_error));
                }
            }
        });
    }

    /**
     * Restyles the two tabs and shows the name and email fields only in register mode, while
     * mobile and password are shared by both modes. Both branches end by wiping all four inputs,
     * so switching tabs discards anything already typed.
     */
    public void updateAuthTabs() {

        if (isLoginMode) {

            txt_login.setTextAppearance(this, R.style.fontseleted);
            txt_register.setTextAppearance(this, R.style.fontdseleted);
            view_login.setVisibility(View.VISIBLE);
            view_register.setBackgroundColor(getResources().getColor(R.color.transparant));
            view_login.setBackgroundColor(getResources().getColor(R.color.view));
            txt_login_title.setText("Login to continue");
            btn_login.setText("Login");
            layout_name.setVisibility(View.GONE);
            layout_email.setVisibility(View.GONE);

        } else {

            txt_register.setTextAppearance(this, R.style.fontseleted);
            txt_login.setTextAppearance(this, R.style.fontdseleted);
            view_register.setVisibility(View.VISIBLE);
            view_login.setBackgroundColor(getResources().getColor(R.color.transparant));
            view_register.setBackgroundColor(getResources().getColor(R.color.view));
            txt_login_title.setText("Registre to continue");
            btn_login.setText("Register");
            layout_name.setVisibility(View.VISIBLE);
            layout_email.setVisibility(View.VISIBLE);


        }
        edt_name.setText("");
        edt_email.setText("");
        edt_mobile.setText("");
        edt_password.setText("");

        // With the container focusable in touch mode, the cleared fields have somewhere else for
        // focus to go, so clearFocus does not hand it straight back to the first input.
        linear.setFocusableInTouchMode(true);
        edt_name.clearFocus();
        edt_email.clearFocus();
        edt_mobile.clearFocus();
        edt_password.clearFocus();

    }

    /**
     * Attaches a watcher to the search box of the current picker; every text change rebuilds
     * filteredCountryList from countryList and installs a new adapter over it. It is called once
     * per opening, because each opening creates a new search box.
     */
    public void setupCountrySearch() {

        countrySearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A fresh list is built on each keystroke, and the adapter below is rebuilt over
                // it, so click positions always index the list on screen.
                filteredCountryList = new ArrayList<>();

                if (s.toString().length() > 0) {

                    String strSearch = s.toString().toLowerCase();


                    //Searching country name
                    for (int i = 0; i < countryList.size(); i++) {


                        String countryName = countryList.get(i).getName().toLowerCase();
                        String countryCode = countryList.get(i).getCountrycode();


                        // The name is matched case-insensitively but the code as typed; typing
                        // "ind" matches "India", and typing "91" matches any code containing "91".
                        if (countryName.contains(strSearch) ||
                                countryCode.contains(strSearch)) {

                            filteredCountryList.add(countryList.get(i));
                        }

                    }


                } else {

                    // An empty query copies every country into the new list instead of reusing
                    // countryList, so later filtering never alters the full list.
                    filteredCountryList.addAll(countryList);
                }

                // Replacing the adapter, not just its data, keeps the shown rows and
                // filteredCountryList pointing at the same list.
                countryRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                countryAdapter = new CountryAdapter(LoginActivity.this, filteredCountryList);

                countryRecyclerView.setAdapter(countryAdapter);
                countryAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }


        });

    }

    /**
     * Dispatches by comparing the clicked view with the bound fields. The submit branch runs each
     * check only when the one before it passed, network first and then the fields from top to
     * bottom, and sends a request only when all pass; the keyboard action in onCreate repeats the
     * same chain.
     */
    @Override
    public void onClick(View v) {

        if (v == relative_login_title) {

            isLoginMode = true;
            updateAuthTabs();


        } else if (v == relative_register_title) {

            isLoginMode = false;
            updateAuthTabs();

        } else if (v == btn_login) {

            if (isLoginMode) {

                if (AppUtils.isNetworkAvailable(LoginActivity.this)) {
                    if (isValidMobile(edt_mobile.getText().toString().trim())) {

                        if (validateNotEmpty(edt_password.getText().toString().trim(),
                                getString(R.string.enter_password))) {

                            loginUser();


                        }
                    }
                }

            } else {

                if (AppUtils.isNetworkAvailable(LoginActivity.this)) {

                    if (validateNotEmpty(edt_name.getText().toString().trim(), getString(R.string.enter_name))) {

                        if (isValidEmail(edt_email.getText().toString().trim())) {
                            if (isValidMobile(edt_mobile.getText().toString().trim())) {
                                if (validateNotEmpty(edt_password.getText().toString().trim(),
                                        getString(R.string.enter_password))) {

                                    registerUser();


                                }
                            }
                        }
                    }

                }
            }

        } else if (v == txt_skip) {

            // Persists the flag that later makes a successful login or registration return a
            // result instead of opening MainActivity.
            PreferenceHelper.putBoolean(getApplicationContext(), "SKIPLOGIN",true);

            startActivity(new Intent(LoginActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        } else if (v == txt_country) {

            // A new picker dialog is built on each tap, so the RecyclerView, the search box and
            // the click listener below belong to that dialog alone.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_country_list);
            countryRecyclerView = dialog.findViewById(R.id.recyclerview_country_list);
            countrySearchEdit = dialog.findViewById(R.id.edt_search);
            TextView txt_country_title = dialog.findViewById(R.id.txt_country_title);
            txt_country_title.setText("Select a Country");
            countryRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            countryRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // The dialog starts with the full list; clicks resolve against the list currently shown
            filteredCountryList = countryList;
            countryAdapter = new CountryAdapter(this, countryList);
            countryRecyclerView.setAdapter(countryAdapter);
            setupCountrySearch();
            dialog.show();

            // A tap reads the entry at the clicked position from filteredCountryList, which is the
            // full list until the user types and the filtered one after that.
            countryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(dialog.getContext(), countryRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Picking a country clears any mobile number already typed.
                    edt_mobile.setText("");
                    final CircularProgressDrawable circularProgress = new CircularProgressDrawable(LoginActivity.this);
                    circularProgress.setStrokeWidth(5f);
                    circularProgress.setCenterRadius(25f);
                    circularProgress.setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorAccent));
                    circularProgress.start();
                    countryId =filteredCountryList.get(position).getId();
                    countryName = filteredCountryList.get(position).getName();
                    // The label shows the code with a prefix, for example "+ 91" for a code of
                    // "91"; registerUser sends countryId and countryName, not this text.
                    txt_country.setText("+ " + filteredCountryList.get(position).getCountrycode());

                    dialog.dismiss();
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));



        }
    }

    /**
     * Order matters: ButterKnife.bind has to run after setContentView and before any bound field
     * is used, and both lists start empty before the picker can be opened, so the picker still
     * opens, with no rows, if the country request never succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        relative_login_title.setOnClickListener(this);
        relative_register_title.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        txt_country.setOnClickListener(this);
        txt_skip.setOnClickListener(this);

        countryList = new ArrayList<>();
        filteredCountryList = new ArrayList<>();

        updateAuthTabs();

        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));

        // The token arrives asynchronously on completion; if the task fails, a warning is logged
        // and deviceToken stays empty.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("Faild", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                 String token = task.getResult().getToken();
                deviceToken = token;
                DebugLog.logInfo("Token--" + token);
            }
        });

        // With no network here the country list is never requested on this screen, so the picker
        // stays empty for this instance of the activity.
        if (AppUtils.isNetworkAvailable(this)){
            loadCountries();
        }
        // Lets the keyboard action on the password field submit the form; the condition accepts
        // the search or done action, or a hardware Enter key-down, and checks keyEvent for null
        // because IME actions may arrive without one.
        edt_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The keyboard is hidden before validation, so it closes whether or not the
                    // form is sent.
                    UiUtils.hideKeyboard(textView, LoginActivity.this);

                    if (isLoginMode) {
                        if (AppUtils.isNetworkAvailable(LoginActivity.this)) {
                            if (isValidMobile(edt_mobile.getText().toString().trim())) {

                                if (validateNotEmpty(edt_password.getText().toString().trim(),
                                        getString(R.string.enter_password))) {

                                    loginUser();


                                }
                            }
                        }

                    } else {

                        if (AppUtils.isNetworkAvailable(LoginActivity.this)) {

                            if (validateNotEmpty(edt_name.getText().toString().trim(), getString(R.string.enter_name))) {

                                if (isValidEmail(edt_email.getText().toString().trim())) {
                                    if (isValidMobile(edt_mobile.getText().toString().trim())) {
                                        if (validateNotEmpty(edt_password.getText().toString().trim(),
                                                getString(R.string.enter_password))) {

                                            registerUser();


                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Returning true consumes the action even when validation stops the request;
                    // any other action returns false so default handling still runs.
                    return true;
                }

                return false;
            }
        });
    }
}
