/*
 * Base activity that keeps at most one progress dialog and gives subclasses toast and progress
 * helpers. The dialog has to be used in order: showProgressDialog builds it, showProgress shows it
 * and hideProgress dismisses it. After hideProgress the field is null, so showProgress does
 * nothing until showProgressDialog runs again. progressShowing tracks whether the dialog is up,
 * and both hideProgress and the dismiss listener clear it.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public String title;

    protected ProgressDialog progressDialog;
    protected boolean progressShowing;
    /**
     * Set once in onCreate from network availability and not refreshed later.
     */
    protected boolean sessionValid;

    protected Toolbar toolbar;

    public void setCancelableOnTouchOutside(boolean cancelable){
        if (progressDialog != null)
            progressDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void showToast(String message) {
        runOnUiThread(new ShowToastRunnable(this, message));
    }

    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(BaseActivity.this,ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new DismissResetListener(this));
    }

    protected boolean checkSession() {
        return NetworkUtil.isNetworkAvailable(this);
    }

    public void showProgress() {
        if ((progressDialog != null) && !progressDialog.isShowing()) {
            progressDialog.show();
            progressShowing = true;
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            //Dismiss
            progressShowing = false;
            progressDialog.dismiss();
            //Set to null
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionValid = checkSession();
        // Null when the launching intent has no toolbar_title extra.
        title = getIntent().getStringExtra("toolbar_title");
    }
}
