package com.melrotro.amote.robot.haitiandi;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the password whenever the user name changes, so a password never goes with another
 * account. Filling both fields sets the name first, as onActivityResult does.
 */
class UsernameTextWatcher implements TextWatcher {
    final LoginActivity activity;

    UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.passwordField.setText(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
