/*
 * Footer row for CustomListView that shows one status at a time, either a text hint or the
 * progress view, chosen by an integer state. Its pull distance is stored as the bottom margin of
 * the status view. CustomListView reads and writes that margin while the user drags and while its
 * Scroller springs the footer back.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

public class CustomListViewFooter extends LinearLayout {
    // ======状态码显示类型======
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;
    /**
     * Value 3 has no constant here, but setState still gives 3 and 5 their own texts.
     */
    public final static int STATE_NO_MORE = 4;
    private TextView errorText;
    private View statusView;
    private View refreshView;
    private Context context;

    public CustomListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public CustomListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with a null parent, so the root's layout params from the layout file are not
        // applied; they are set right after addView.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.custom_list_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        statusView = moreView.findViewById(R.id.tv_network_status);
        refreshView = moreView.findViewById(R.id.refreshview);
        errorText = (TextView) moreView.findViewById(R.id.error);
    }

    public void resetHeight() {
        // Only the height goes back to WRAP_CONTENT; the bottom margin used as pull distance is
        // left unchanged.
        LayoutParams lp = (LayoutParams) statusView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        statusView.setLayoutParams(lp);
    }

    /**
     * Read by CustomListView as the current pull distance; 0 means the footer is closed.
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) statusView.getLayoutParams();
        return lp.bottomMargin;
    }

    public void setBottomMargin(int height) {
        // Negative values are ignored rather than clamped, so the previous margin stays.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) statusView.getLayoutParams();
        lp.bottomMargin = height;
        statusView.setLayoutParams(lp);
    }

    public void setState(int state) {
        // The text and the progress view are hidden first so each state shows only what its branch
        // turns on; an unmatched value leaves both hidden.
        errorText.setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.INVISIBLE);
        errorText.setVisibility(View.INVISIBLE);
        if (state == 1) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.xlistview_footer_hint_normal);
        } else if (state == 2) {
            refreshView.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.wlan_move_control);
        } else if (state == 4) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.xlistview_footer_hint_fail);
        } else if (state == 5) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.xlistview_footer_hint_more);
        } else if (state == 0) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.xlistview_footer_hint_network_error);
        }
    }
}
