/*
 * Non-cancelable progress dialog with a transparent window background and the
 * custom_progress_dialog layout; create sets it up, and callers show and dismiss it.
 */
package com.lanlevio.architenterprise.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.lanlevio.architenterprise.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Build through create rather than the constructor: only create turns off cancel and sets the
     * background; back presses and outside taps then leave it open, so the caller must dismiss it.
     */
    public static LoadingDialog create(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);

        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return loadingDialog;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on the first show, so the layout is inflated then, not in create.
        setContentView(R.layout.custom_progress_dialog);

        try {
            ProgressBar progressCircle = findViewById(R.id.progress_iv);
            AVLoadingIndicatorView avLoadingIndicatorView = findViewById(R.id.avi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
