/*
 * Shows a set of category buttons and loads their categories through a signed HTTP request.
 * onActivityCreated looks up the views, binds each button to a fixed position in cats and binds
 * seekBarY to refresh, then calls refresh. refresh shows the footer progress and posts the
 * request. CatsCallBack turns the response into the cats list, calling showStatusLayout and, on
 * failure, showError. A tap opens the category at its bound position, so which category a button
 * opens depends on the order the server returns.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.control.smallink.IQYActivity;
import com.melrotro.amote.robot.control.smallink.SecondActivity;
import com.melrotro.amote.robot.ef.smallink.entity.MyCats;
import com.melrotro.amote.robot.ef.smallink.util.ApiConfig;
import com.melrotro.amote.robot.ef.smallink.util.DeviceInfo;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;
import com.melrotro.amote.robot.ef.smallink.util.RandomUtil;
import com.melrotro.amote.robot.ef.smallink.util.SignatureUtil;
import com.melrotro.amote.robot.ef.smallink.util.TimeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ControlFragment extends Fragment {
    protected View seekBarY;
    View statusLayout;
    /**
     * Filled by CatsCallBack on a successful response; it stays null until then, which makes
     * openCategory ignore taps.
     */
    List<MyCats> cats;
    /**
     * A single callback instance per fragment, reused by every refresh.
     */
    protected AjaxCallBack callBack = new CatsCallBack(this);
    protected View footerProgress;
    protected View recordView;
    protected TextView messageText;

    /**
     * A null cats or an index at or past its size is ignored. The renamed cartoon entry opens
     * IQYActivity with no extras; every other entry is passed to SecondActivity as the "MyCats"
     * extra.
     */
    void openCategory(int index) {
        if (cats != null && index < cats.size()) {
            MyCats currentCat = cats.get(index);
            if (TextUtils.equals(currentCat.getName(), "动画片")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), IQYActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("MyCats", currentCat);
                intent.setClass(getActivity(), SecondActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * With no network it shows the error and sends nothing. Otherwise it posts app_id, device_id,
     * a timestamp in seconds, a 30-character nonce, an empty cat_ids and the lowercased signature
     * to the audio list URL.
     */
    private void requestCats() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showError(getString(R.string.Network_err));
            return;
        }
        long timestamp = TimeUtil.currentTimeSeconds();
        // The signature is computed over app id, app secret and timestamp
        String s = ApiConfig.appId + ApiConfig.appSecret + timestamp;

        String signature = null;
        try {
            signature = SignatureUtil.sign(s).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        AjaxParams params = new AjaxParams();
        params.put("cat_ids", "");
        params.put("signature", signature);
        params.put("nonce", RandomUtil.randomString(30));
        params.put("timestamp", timestamp + "");
        params.put("device_id", DeviceInfo.getDeviceModel());
        params.put("app_id", ApiConfig.appId);
        FinalHttp fh = new FinalHttp();
        fh.post(ApiConfig.audioListUrl, params, callBack);
    }

    /**
     * Shows the footer progress before sending, so loading is visible while the request runs;
     * CatsCallBack later switches to the status layout.
     */
    public void refresh() {
        showFooterProgress();
        requestCats();
    }

    /**
     * The error is applied 200 ms later through a handler built with this fragment and the
     * message; the handler is bound to the looper of the thread calling showError.
     */
    protected void showError(String message) {
        Handler handler = new ErrorMessageHandler(this, message);
        handler.sendEmptyMessageDelayed(100, 200);
    }

    /**
     * showStatusLayout and showFooterProgress each make exactly one of statusLayout and
     * footerProgress visible, and both hide recordView.
     */
    protected void showStatusLayout() {
        statusLayout.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
    }

    protected void showFooterProgress() {
        footerProgress.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups must finish before refresh runs, since showFooterProgress and
        // showStatusLayout dereference footerProgress, statusLayout and recordView.
        footerProgress = getView().findViewById(R.id.xlistview_footer_progressbar);
        recordView = getView().findViewById(R.id.btn_record_video);
        messageText = (TextView) getView().findViewById(R.id.btn_switch_camera);
        seekBarY = getView().findViewById(R.id.seekbar_y_detal);
        statusLayout = (LinearLayout) getView().findViewById(R.id.mybirthday);
        getView().findViewById(R.id.sexview).setOnClickListener(new SexViewClickListener(this));
        getView().findViewById(R.id.control).setOnClickListener(new ControlClickListener(this));
        getView().findViewById(R.id.grid_item_1).setOnClickListener(new GridItemClickListener(this));
        getView().findViewById(R.id.video_item_txt_2).setOnClickListener(new VideoTextClickListener(this));
        getView().findViewById(R.id.video_item_icon_3).setOnClickListener(new VideoIcon3ClickListener(this));
        getView().findViewById(R.id.video_item_icon_4).setOnClickListener(new VideoIcon4ClickListener(this));
        getView().findViewById(R.id.video_item_icon_5).setOnClickListener(new VideoIcon5ClickListener(this));
        getView().findViewById(R.id.video_item_icon_6).setOnClickListener(new ModeSevenClickListener(this));
        getView().findViewById(R.id.video_item_icon_7).setOnClickListener(new ModeEightClickListener(this));
        seekBarY.setOnClickListener(new RefreshClickListener(this));
        refresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout parameters are not
        // applied to its root.
        return inflater.inflate(R.layout.fragment_control_viewpager, null, false);
    }
}
