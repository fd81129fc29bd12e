/*
 * Steers a robot over a Wi-Fi socket link, with Wi-Fi changes driving the flow. On connect it
 * takes the selected user's saved robot IP, or opens a QR scanner when none is stored. The scanned
 * "id@*@ip" result is checked against the target robot id, saved, and used to open a
 * CommandListener socket. The hotspotOn and connected flags stop connectRobot from opening a
 * second socket until they are cleared. Teardown sends a stop request over the socket before
 * releasing it.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.control.smallink.WifiHot.CommandListener;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.ef.smallink.base.IpBaseActivity;
import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.rudder.RudderListener;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.RobotCommander;
import com.melrotro.amote.robot.ef.smallink.zxing.CaptureActivity;

/**
 * 通过Wifi控制机器人
 */
public class WalkActivity extends IpBaseActivity {

    /**
     * These are the movement flags; setControlMode sets at most one of them true.
     */
    protected boolean isForwardMode;
    protected boolean isBackMode;
    protected boolean isTurnLeftMode;
    protected boolean isTurnRightMode;
    /**
     * Created in onCreate only if still null, and used in onDestroy to send the stop request.
     */
    protected RobotCommander robotManager;
    /**
     * The open robot socket; it is null until connectRobot runs, and null again after teardown or
     * a new scan result.
     */
    protected CommandListener socketClient;

    GenericDialog loadingDialog;

    private RudderListener rudderListener = new WalkJoystickListener(this);

    private void setControlMode(int mode) {

        // Mode 0 clears all four flags, and modes 1 to 4 select forward, back, left and right. For
        // example, mode 3 leaves only isTurnLeftMode true, and any other value changes nothing.
        switch (mode) {
            case 0:
                isForwardMode = false;
                isBackMode = false;
                isTurnLeftMode = false;
                isTurnRightMode = false;
                break;
            case 1:
                isForwardMode = true;
                isBackMode = false;
                isTurnLeftMode = false;
                isTurnRightMode = false;
                break;
            case 2:
                isBackMode = true;
                isForwardMode = false;
                isTurnLeftMode = false;
                isTurnRightMode = false;
                break;
            case 3:
                isTurnLeftMode = true;
                isForwardMode = false;
                isBackMode = false;
                isTurnRightMode = false;
                break;
            case 4:
                isTurnRightMode = true;
                isForwardMode = false;
                isBackMode = false;
                isTurnLeftMode = false;
                break;
            default:
                break;
        }
    }

    private void connectRobot(String ip) {
        // Once a socket attempt starts, hotspotOn is true, so further calls do nothing until a
        // caller resets the flags, as bindRobot does.
        if (!hotspotOn&&!connected) {
            createProgressDialog("请稍等...");
            showProgressDialog();
            // An empty IP cannot be dialled, so the flags are cleared and the failure dialog is
            // shown instead.
            if (TextUtils.isEmpty(ip)) {
                dismissProgressDialog();
                connected = false;
                hotspotOn = false;
                showDialog();
            } else {
                Logger.info("SocketClient 初始化");
                socketClient = new CommandListener(ip, port, new WalkSocketInitListener(this));
                socketClient.connect();
                hotspotOn = true;
            }
        }
    }

    private void showDialog() {
        Logger.info("showDialog...");
        // The failure dialog is posted to the UI thread only while the activity is alive and no
        // loading dialog is showing.
        if (!isFinishing()) {
            if ((loadingDialog == null || !loadingDialog.isShowing())) {
                runOnUiThread(new SocketInitFailedRunnable(this));
            }
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onWifiState(int wifiState) {
        dismissProgressDialog();
        // Wi-Fi state 1 shows the network-disconnected toast and closes the activity.
        if (wifiState == 1) {
            showToast("抱歉 WIFI网络断开 请设置你的WIFI网络");
            finish();
        }
    }

    protected void bindRobot(String id, String ip) {
        Logger.info("id=" + id + "  rorbotId=" + targetUserId);
        // The scanned id must equal targetUserId exactly. On a match, the IP is stored for that
        // robot and both flags are cleared, so connectRobot's guard lets the new connection
        // through.
        if (!TextUtils.equals(id, targetUserId)) {
            showToast("绑定失败,IP地址与机器人不匹配!");
        } else {
            new ContactStore(this).saveRobotIp(targetUserId, ip);
            connected = false;
            hotspotOn = false;
            connectRobot(ip);
        }
    }

    @Override
    public void onConnectionChanged(boolean wifiConnectResult, WifiInfo wifiInfo, String cont) {
        Logger.info("wifiConnectResult cont=" + cont);
        dismissProgressDialog();
        dismissDialog();
        // cont holds a NetworkInfo.State name, so only CONNECTED and DISCONNECTED are acted on;
        // any other state just closes the dialogs.
        if (TextUtils.equals(cont, NetworkInfo.State.CONNECTED.name())) {
            isServer = true;
            if (selectedUser != null) {
                String ip = selectedUser.getIp();
                Logger.info("ip " + ip);
                // With no stored IP, the QR scanner opens with request code 1, which
                // onActivityResult matches.
                if (TextUtils.isEmpty(ip)) {
                    dismissProgressDialog();
                    connected = false;
                    hotspotOn = false;
                    Intent intent = new Intent();
                    intent.setClass(this, CaptureActivity.class);
                    startActivityForResult(intent, 1);
                    showToast("请绑定机器人IP地址!");
                } else {
                    connectRobot(ip);
                }
            }
        } else if (TextUtils.equals(cont, NetworkInfo.State.DISCONNECTED.name())) {
            isServer = false;
            connected = false;
        }
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(getString(R.string.table_menu_txt_control));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new WalkBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new WalkMenuItemListener(this));
    }

    public void initContainerClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("onActivityResult..." + resultCode);
        // A result for request code 1 closes and drops any existing socket before the new binding
        // is parsed.
        if (requestCode == 1 && data != null) {
            if (socketClient != null) {
                socketClient.disconnect();
                socketClient.release();
                socketClient = null;
            }
            Bundle bundle = data.getBundleExtra("Bundle");
            String resultString = bundle.getString("resultString").trim();
            if (resultString.contains("@*@")) {
                // The limit -1 keeps trailing empty parts. So "r_1 @*@ a b" gives id "r_1" and IP
                // "ab", while "r_1@*@" gives an empty IP, which is saved and then refused by
                // connectRobot.
                String[] enstr = resultString.split("@\\*@", -1);
                String rorbotId = enstr[0].trim();
                // The whole id must be letters, digits, underscores or hyphens; an empty id also
                // passes the pattern.
                if (!rorbotId.matches("^[a-zA-Z0-9_-]*")) {
                    showToast(getString(R.string.Invalid_account));
                } else {
                    String ibaoIp = enstr[1].trim().replaceAll(" ", "");
                    Logger.info("ibaoIp===" + ibaoIp);
                    bindRobot(rorbotId, ibaoIp);
                }
            } else {
                showToast(getString(R.string.Invalid_account));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        loadUser(targetUserId);
        // hotspotHelper is set up and registered here, and unregistered and released in onDestroy,
        // so the Wi-Fi callbacks last only as long as this activity.
        hotspotHelper.init();
        hotspotHelper.register();
        if (robotManager == null) {
            robotManager = new RobotCommander(this, deviceModel, "");
        }
        robotManager.setDelayEnabled(true);
        initToolbar();
        initContainerClick();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 菜单
        menu.add(Menu.NONE, 1, 131072, "绑定IP地址");
        // The two items use ids 1 and 2 with the same order value, so a menu item listener tells
        // them apart by id.
        menu.add(Menu.NONE, 2, 131072, "设置WIFI");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hotspotHelper.unregister();
        hotspotHelper.release();
        // The stop request is sent through socketClient, so it must go out before the socket is
        // disconnected and released below.
        if (robotManager != null && socketClient != null) {
            robotManager.stop(socketClient, "request_robot_stop");
        }
        if (socketClient != null) {
            socketClient.disconnect();
            socketClient.release();
            socketClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connected) {
            dismissDialog();
            dismissProgressDialog();
        }
    }
}
