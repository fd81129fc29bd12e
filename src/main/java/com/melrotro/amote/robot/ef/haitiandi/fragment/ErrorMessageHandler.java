/*
 * Handler that, on any incoming message, puts a SubClassFragment into its error state: it hides
 * the list and loading views, shows the content view and sets the error text captured at
 * construction.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ErrorMessageHandler extends Handler {
    final SubClassFragment fragment;
    final String message;

    ErrorMessageHandler(SubClassFragment subClassFragment, String s) {
        super();
        fragment = subClassFragment;
        message = s;
    }

    @Override
    public void handleMessage(Message message1) {
        super.handleMessage(message1);
        fragment.listView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.contentView.setVisibility(View.VISIBLE);
        fragment.errorView.setText(message);
    }
}
