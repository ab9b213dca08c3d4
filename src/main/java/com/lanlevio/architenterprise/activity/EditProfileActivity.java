/*
 * Edit-profile screen. On creation it binds its views and, when a network connection is available,
 * starts two requests: one fetches the user's profile to prefill the form, and one fetches the
 * state list to fill the spinner. The two requests run asynchronously, and each shows the progress
 * dialog and dismisses it in every callback. The spinner listener keeps stateName and stateId in
 * step with the chosen entry. saveProfile reads stateName together with the text fields to build
 * the update request, and it closes the screen when the server answers with a successful HTTP
 * status.
 */
package com.lanlevio.architenterprise.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.StateModel;
import com.lanlevio.architenterprise.model.StateResponceModel;
import com.lanlevio.architenterprise.model.usermodel.UserModel;
import com.lanlevio.architenterprise.model.usermodel.UserResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.edt_full_name)
    TextInputEditText edt_full_name;
    @BindView(R.id.edt_mobile)
    TextInputEditText edt_mobile;
    @BindView(R.id.edt_mobile_alternative)
    TextInputEditText edt_mobile_alternative;
    @BindView(R.id.edt_email)
    TextInputEditText edt_email;
    @BindView(R.id.edt_address)
    TextInputEditText edt_address;
    @BindView(R.id.edt_landmark)
    TextInputEditText edt_landmark;
    @BindView(R.id.edt_city)
    TextInputEditText edt_city;
    @BindView(R.id.edt_pincode)
    TextInputEditText edt_pincode;
    @BindView(R.id.edt_country)
    TextInputEditText edt_country;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.btn_save_profile)
    RelativeLayout btn_save_profile;
    /**
     * Starts as an empty model from onCreate. loadUserProfile replaces it with the server's data
     * before fillForm reads it.
     */
    private UserModel userModel;
    /**
     * Server-side states in response order. stateNames holds the same names shifted by one,
     * because index 0 is the placeholder.
     */
    private ArrayList<StateModel> states;
    /**
     * Id of the last chosen state, found by matching its name against states. Picking the
     * placeholder leaves it unchanged.
     */
    private String stateId;
    private ArrayList<String> stateNames;
    private ArrayAdapter stateAdapter;
    /**
     * Starts empty. saveProfile sends it only while the spinner shows a state, not the "Select
     * State" placeholder, so the stored state stays until the user picks another.
     */
    private String stateName = "";


    /**
     * Fetches the states and builds the spinner from them. Example: a response with Kerala and Goa
     * gives stateNames [Select State, Kerala, Goa], so spinner position 2 maps to states index 1.
     */
    private void loadStates() {
        dialogHelper.show();
        apiService.getStates().enqueue(new Callback<StateResponceModel>() {
            @Override
            public void onResponse(Call<StateResponceModel> call, Response<StateResponceModel> response) {

                StateResponceModel model = response.body();
                dialogHelper.dismiss();

                try {
                    if (response.isSuccessful()) {
                        // Only an application code of 200 fills the spinner. Any other code leaves
                        // it without an adapter and shows the user nothing.
                        if (model.getCode() == 200) {
                            stateNames.add(0, "Select State");
                            // Raw cast: the data is taken to be an ArrayList, and any other List
                            // type throws a ClassCastException, which the catch below handles.
                            states = (ArrayList) model.getData();
                            DebugLog.logInfo("STATE"+states.size());

                            for (int i = 0; i < states.size(); i++) {
                                stateNames.add(states.get(i).getName());
                            }

                            stateAdapter = new ArrayAdapter<>(EditProfileActivity.this, android.R.layout.simple_spinner_item, stateNames);
                            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(stateAdapter);


                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Matches by name, ignoring case, so the placeholder finds no
                                    // state and stateId keeps its last value. With duplicate
                                    // names, the first match wins.
                                    stateName = parent.getItemAtPosition(position).toString();
                                    for (int i = 0; i < states.size(); i++) {
                                        if (stateName.equalsIgnoreCase(states.get(i).getName())) {
                                            stateId = states.get(i).getId();
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }

                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e)
                {
                    // Reached when handling the response throws. The user sees the server message
                    // from that same body.
                    e.printStackTrace();
                    DebugLog.logError("Error"+e.getMessage());
                    showMessage(model.getMessage());
                }
            }

            @Override
            public void onFailure(Call<StateResponceModel> call, Throwable throwable) {
                // Network or parsing failure. The spinner stays without an adapter, and the dialog
                // is closed so the screen is not left blocked.
                dialogHelper.dismiss();
                showMessage(getResources().getString(R.string.error));
            }
        });
    }

    /**
     * Collects the form into request fields and posts them with the authorization header. Name,
     * email and alternative mobile are trimmed, while address, zipcode, country, landmark and city
     * go as typed. The primary mobile field is not included.
     */
    private void saveProfile() {
        dialogHelper.show();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        params.put("fullname", edt_full_name.getText().toString().trim());
        params.put("email", edt_email.getText().toString().trim());
        params.put("cmobile_secondary", edt_mobile_alternative.getText().toString().trim());
        params.put("address", edt_address.getText().toString());
        params.put("zipcode", edt_pincode.getText().toString());
        // Position 0 is the placeholder, and -1 means nothing is selected, as when the state list
        // never loaded. In both cases the state key is left out of the request.
        if (spinner.getSelectedItemPosition() > 0) {
            params.put("state", stateName);
        }
        params.put("country", edt_country.getText().toString());
        params.put("landmark_1", edt_landmark.getText().toString());
        params.put("city", edt_city.getText().toString());


        // Logs every parameter, the user id included, before the request is sent.
        for (String key : params.keySet())
            DebugLog.logInfo("Map=key" + key + "==" + params.get(key));
        apiService.updateProfile(headerMap, params).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                dialogHelper.dismiss();
                CommanModel model = response.body();
                try {
                    // Success is judged by HTTP status alone. The server message is shown and the
                    // screen is closed.
                    if (response.isSuccessful()) {
                        showSnackbar(model.getMessage());
                        finish();

                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {

                    // Reached when handling the response throws. The message from the same body is
                    // shown as a toast instead of a snackbar.
                    PreferenceHelper.showToast(getApplicationContext(), model.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable throwable) {
                dialogHelper.dismiss();
                DebugLog.logError("Error" + throwable.getMessage());
                showMessage(getString(R.string.error));
            }
        });
    }

    /**
     * Requests the profile for the user id stored in preferences. A successful status stores the
     * data in userModel and fills the form.
     */
    private void loadUserProfile() {
        dialogHelper.show();
        Map<String, String> headerPramaMap = new HashMap<>();
        headerPramaMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(EditProfileActivity.this, "USERID"));

        for (String key : params.keySet())
            DebugLog.logInfo("Map=key" + key + ":" + params.get(key));
        apiService.getUserProfile(headerPramaMap, params).enqueue(new Callback<UserResponceModel>() {
            @Override
            public void onResponse(Call<UserResponceModel> call, Response<UserResponceModel> response) {
                UserResponceModel model = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        userModel = model.getData();
                        fillForm();
                    } else {
                        showMessage(model.getMessage());
                    }

                } catch (Exception e) {
                    // Any exception while reading the response or filling the form ends here with
                    // the technical-error text.
                    showMessage(getString(R.string.technical_error));
                }
            }

            @Override
            public void onFailure(Call<UserResponceModel> call, Throwable throwable) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
                DebugLog.logError("Error" + throwable.getMessage());

            }
        });
    }

    /**
     * Copies only non-empty profile values, so blank server fields leave whatever the layout
     * already shows. A non-empty primary mobile is also locked against editing, and saveProfile
     * never sends that field.
     */
    private void fillForm() {
        if (!TextUtils.isEmpty(userModel.getFullname()))
            edt_full_name.setText(userModel.getFullname());

        if (!TextUtils.isEmpty(userModel.getCmobile())) {
            edt_mobile.setText(userModel.getCmobile());
            edt_mobile.setEnabled(false);
        }
        if (!TextUtils.isEmpty(userModel.getCmobileSecondary()))
            edt_mobile_alternative.setText(userModel.getCmobileSecondary());

        if (!TextUtils.isEmpty(userModel.getEmail()))
            edt_email.setText(userModel.getEmail());

        if (!TextUtils.isEmpty(userModel.getAddress1()))
            edt_address.setText(userModel.getAddress1());

        if (!TextUtils.isEmpty(userModel.getLandmark1()))
            edt_landmark.setText(userModel.getLandmark1());

        if (!TextUtils.isEmpty(userModel.getCity()))
            edt_city.setText(userModel.getCity());

        if (!TextUtils.isEmpty(userModel.getZipcode()))
            edt_pincode.setText(userModel.getZipcode());
        if (!TextUtils.isEmpty(userModel.getCountry()))
            edt_country.setText(userModel.getCountry());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        userModel = new UserModel();

        getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Both lists must exist before loadStates runs, because its callback appends to stateNames
        // and replaces states.
        stateNames = new ArrayList<>();
        states = new ArrayList<>();
        // Each load runs only with a network connection. Offline, the form stays blank and the
        // spinner gets no adapter.
        if (AppUtils.isNetworkAvailable(EditProfileActivity.this)) {
            loadUserProfile();
        }
        if (AppUtils.isNetworkAvailable(EditProfileActivity.this)) {
            loadStates();
        }

        btn_save_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, a tap does nothing and shows no message.
                if (AppUtils.isNetworkAvailable(EditProfileActivity.this))
                    saveProfile();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, closes the screen the same way back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
