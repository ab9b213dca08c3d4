/*
 * Fetches the company's bank account details from the remote API and shows them as labelled lines
 * once the server confirms success. onCreateView binds the views and keeps the hosting
 * MainActivity. onViewCreated hides the details block, creates the loading dialog and starts the
 * request only when a network is available. The Retrofit callback dismisses the dialog, then
 * either fills the six text views and reveals the block, or shows a message. Without a network no
 * request is made and the block stays hidden.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.model.BankdetailsBean;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.LoadingDialog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsFragment extends Fragment {

    @BindView(R.id.txt_bank)
    TextView txt_bank;

    @BindView(R.id.txt_account_type)
    TextView txt_account_type;

    @BindView(R.id.txt_account_name)
    TextView txt_account_name;

    @BindView(R.id.txt_account_number)
    TextView txt_account_number;

    @BindView(R.id.txt_ifsc)
    TextView txt_ifsc;

    @BindView(R.id.txt_branch)
    TextView txt_branch;

    @BindView(R.id.linear_bank_details)
    LinearLayout linear_bank_details;


    /**
     * Cast in onCreateView, so any host other than MainActivity throws ClassCastException there.
     */
    private MainActivity activity;

    /**
     * Created in onViewCreated before loadBankDetails shows it; both callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bankdetails, container, false);
        ButterKnife.bind(this, view);
        activity = (MainActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept hidden until a successful response fills it, so empty labels never show during
        // loading or after an error.
        linear_bank_details.setVisibility(View.GONE);

        loadingDialog = LoadingDialog.create(getContext());

        if (AppUtils.isNetworkAvailable(activity)) {
            loadBankDetails();
        }
    }

    private void loadBankDetails() {
        loadingDialog.show();
        // enqueue runs the call asynchronously, and Retrofit on Android delivers its callbacks on
        // the main thread, so the views can be updated directly.
        CountryApi api = RetrofitClient.getClient().create(CountryApi.class);
        Call<BankdetailsBean> call = api.getBankDetails();
        call.enqueue(new Callback<BankdetailsBean>() {
            @Override
            public void onResponse(Call<BankdetailsBean> call, Response<BankdetailsBean> res) {
                loadingDialog.dismiss();
                // Exceptions inside this block are caught and only printed, for example one raised
                // by a null body or null bank details. The dialog is already dismissed by then and
                // the block stays hidden.
                try {
                    BankdetailsBean instance = res.body();
                    if (res.isSuccessful()) {
                        // Details are shown only when res.isSuccessful() holds and the returned code is 200.
                        // Any other code shows the server's message instead.
                        if (res.body().getCode()==200) {
                            linear_bank_details.setVisibility(View.VISIBLE);

                            // Each line is a fixed label followed by the raw value, so a bank name
                            // X shows as "Bank :-X"; a null value is printed as "null".
                            txt_bank.setText("Bank :-" +instance.getBankDetails().getDefineCompanyBankName());
                            txt_account_type.setText("Account Type :-" +instance.getBankDetails().getDefineCompanyBankAccountType());
                            txt_account_name.setText("Account Name :- " + instance.getBankDetails().getDefineCompanyBankAccountName());
                            txt_account_number.setText("A/c No :-" + instance.getBankDetails().getDefineCompanyBankAccountNumber());
                            txt_ifsc.setText("IFSC :-"+ instance.getBankDetails().getDefineCompanyBankAccountIfscCode());
                            txt_branch.setText("Branch :-" +instance.getBankDetails().getDefineCompanyBankAccountBranchAddress());
                        } else {
                            PreferenceHelper.showMessage(getContext(), res.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP status shows the generic technical_error string and reads
                        // nothing from the body.
                        PreferenceHelper.showMessage(getContext(), getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BankdetailsBean> call, Throwable t) {
                // Network errors and response conversion errors arrive here; the dialog is
                // dismissed on this path as well as on the success path.
                loadingDialog.dismiss();
                try {
                    PreferenceHelper.showMessage(getContext(), getString(R.string.error));
                    System.out.print("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
