/*
 * GenericDialog whose content is the progress layout, with its own title text and the title line
 * hidden. For String arguments, Java picks this setMessage(String) overload over
 * GenericDialog.setMessage(CharSequence). It therefore sets the progress text rather than the
 * message area.
 */
package com.melrotro.amote.robot.haitiandi.contact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

public class LoadingDialog extends GenericDialog {

    private TextView titleView;

    public LoadingDialog(Context context) {
        super(context);
        setContent(R.layout.dialog_progress);
        setTitleLineVisibility(View.INVISIBLE);

        titleView = (TextView) findViewById(R.id.dialog_progress_title);
    }

    public void setMessage(String message) {
        titleView.setText(message);
    }
}
