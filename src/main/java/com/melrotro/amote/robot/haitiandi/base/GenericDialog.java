/*
 * Full-screen dialog built from one layout, with an optional title, a message or custom content
 * area, and up to three buttons. The constructor inflates the layout, looks up the views and sends
 * every button click to onClick. onClick forwards the click to the listener stored for that
 * button, with index 0, 1 or 2. Callers configure the dialog with setTitle, setMessage or
 * setContent, and setButton1 or setButton2; passing null hides the matching part. LoadingDialog
 * and SimpleListDialog add their own content through setContent.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.widget.HandyTextView;

public class GenericDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private LinearLayout rootLayout;
    private LinearLayout topLayout;
    private LinearLayout titleLayout;
    private HandyTextView titleText;
    private LinearLayout contentLayout;
    private HandyTextView messageText;
    private LinearLayout bottomLayout;
    private Button button1;
    private Button button2;
    private Button button3;
    private View titleLine;

    private DialogInterface.OnClickListener listener1;
    private DialogInterface.OnClickListener listener2;
    private DialogInterface.OnClickListener listener3;

    public GenericDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        // setContentView has to come before initViews, because findViewById only finds views once
        // the layout is inflated.
        setContentView(R.layout.dialog_generic);
        initViews();
        bindListeners();

        // By default, back and a touch outside both cancel the dialog; callers can change this
        // after construction.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_root);
        topLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_top);
        titleLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_title);
        titleText = (HandyTextView) findViewById(R.id.dialog_generic_htv_title);
        titleLine = findViewById(R.id.dialog_generic_view_titleline);
        contentLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_content);
        messageText = (HandyTextView) findViewById(R.id.dialog_generic_htv_message);
        bottomLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_bottom);
        button1 = (Button) findViewById(R.id.dialog_generic_btn_button1);
        button2 = (Button) findViewById(R.id.dialog_generic_btn_button2);
        button3 = (Button) findViewById(R.id.dialog_generic_btn_button3);
        rootLayout.setVisibility(View.VISIBLE);
        // The title divider starts visible; subclasses can hide it.
        setTitleLineVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
    }

    public void setContent(int resId) {
        // Inflated with no parent, so the layout_ attributes on the inflated root are not applied.
        View view = LayoutInflater.from(context).inflate(resId, null);
        // Replaces rather than appends: any earlier children of contentLayout, from the layout or
        // a prior setContent call, are removed first.
        if (contentLayout.getChildCount() > 0)
            contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    /**
     * A null message hides the whole content area, including any view added by setContent.
     */
    public void setMessage(CharSequence content) {
        if (content != null) {
            contentLayout.setVisibility(View.VISIBLE);
            messageText.setText(content);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    public void setButton1(CharSequence text, DialogInterface.OnClickListener listener) {
        // The button shows only when both text and listener are given. Either null hides the
        // button but leaves bottomLayout and any earlier listener as they were.
        if (text != null && listener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button1.setText(text);
            listener1 = listener;
        } else {
            button1.setVisibility(View.GONE);
        }

    }

    public void setButton2(CharSequence text, DialogInterface.OnClickListener listener) {
        if (text != null && listener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button2.setText(text);
            listener2 = listener;
        } else {
            button2.setVisibility(View.GONE);
        }
    }

    public void setTitleLineVisibility(int visibility) {
        titleLine.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // which is the button's position, 0 to 2, not a DialogInterface BUTTON_ constant. A button
        // without a listener does nothing, and nothing here dismisses the dialog.
        switch (view.getId()) {
            case R.id.dialog_generic_btn_button1:
                if (listener1 != null)
                    listener1.onClick(this, 0);
                break;
            case R.id.dialog_generic_btn_button2:
                if (listener2 != null)
                    listener2.onClick(this, 1);
                break;
            case R.id.dialog_generic_btn_button3:
                if (listener3 != null)
                    listener3.onClick(this, 2);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Uses the custom title row instead of the platform title; null hides the row.
        if (title != null) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

    }
}
