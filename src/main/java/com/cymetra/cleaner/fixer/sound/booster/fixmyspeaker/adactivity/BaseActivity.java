/*
 * Base activity that owns at most one non-cancelable progress dialog, shown by showProgress and
 * dismissed by hideProgress.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adactivity;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /**
     * While a dialog already exists, the call changes nothing, not even the message; a dialog is
     * shown only when mActivity is not finishing.
     */
    public void showProgress(Activity mActivity, String title) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage(title);
                progressDialog.setCancelable(false);
                if (!mActivity.isFinishing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideProgress() {
        // The field is cleared only after dismissing a showing dialog, so the next showProgress
        // builds a new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
