/*
 * Remote-control screen that reaches a robot over a TCP socket on the local network. When the
 * Wi-Fi callback reports connected, it opens a SocketClient to the current contact's saved IP.
 * With no saved IP it launches the QR scanner; a scanned "id@*@ip" code whose id matches this
 * robot is stored and then connected. wifiEnabled and hotspotEnabled, inherited from the base
 * class, block a second connection until a bind or a disconnect clears them. onDestroy sends a
 * stop command and then closes the socket.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;

import com.melrotro.amote.robot.ef.haitiandi.WifiHot.SocketClient;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.haitiandi.base.IpBaseActivity;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.joystick.RudderListener;
import com.melrotro.amote.robot.ef.haitiandi.util.CommandSender;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.zxing.CaptureActivity;

/**
 *  遥控界面
 */
public class WalkActivity extends IpBaseActivity{

    /**
     * setMode keeps at most one of these direction flags true.
     */
    protected boolean forwardMode,backMode,turnLeftMode,turnRightMode;

    protected CommandSender controller;

    protected SocketClient socketClient;
    GenericDialog progressDialog2;


    private RudderListener socketListener = new WalkMovementListener(this);

    /**
     * Codes 0 to 4 mean centre, forward, back, left and right; any other value leaves all four
     * flags unchanged.
     */
    void setMode(int action) {
        switch (action){
            case 0://原点
                forwardMode = backMode = turnLeftMode = turnRightMode = false;
                break;
            case 1://前进
                forwardMode = true;
                backMode = turnLeftMode = turnRightMode = false;
                break;
            case 2://后退
                backMode = true;
                turnLeftMode = turnRightMode = forwardMode = false;
                break;
            case 3://左
                turnLeftMode = true;
                forwardMode = turnRightMode = backMode = false;
                break;
            case 4://右
                turnRightMode = true;
                forwardMode = turnLeftMode = backMode = false;
                break;
        }
    }

    /**
     * Socket初始化(连接)
     * @param ip
     */
    private void connectToIp(String ip) {
        // Returns at once while either flag is set, so repeated CONNECTED events do not open a
        // second socket; bindRobot clears both flags first, so a newly bound IP can connect.
        if (wifiEnabled || hotspotEnabled) return;

        showProgressDialog("请稍等...");
        showProgress();

        // With no IP, the progress is hidden, both flags stay cleared and the failure dialog is
        // shown instead.
        if (TextUtils.isEmpty(ip)) {
            hideProgress();
            hotspotEnabled = false;
            wifiEnabled = false;
            showLoadingDialog();
        } else {
            //wifi连接
            Logger.info("SocketClient 初始化");
            // PORT comes from the base class and WalkSocketInitListener receives the connect
            // outcome; wifiEnabled is set as soon as connect() returns, marking that an attempt is
            // in place.
            socketClient = new SocketClient(ip, PORT, new WalkSocketInitListener(this));
            socketClient.connect();
            wifiEnabled = true;
        }
    }

    void showLoadingDialog() {
        Logger.info("showDialog...");
        // Skipped while the screen is finishing or the dialog is already up, so repeated failures
        // show only one dialog.
        if(isFinishing() || (progressDialog2 != null && progressDialog2.isShowing())) {
            return;
        }
        // The dialog is posted to the UI thread, so this method may be called from any thread.
        runOnUiThread(new ShowSocketInitFailedDialogTask(this));

    }

    void dismissLoadingDialog() {
        if(progressDialog2 != null)
            progressDialog2.dismiss();

    }

    @Override
    public void onWifiStateChanged(int state) {
        hideProgress();
        // Progress is hidden on every state change, but only a disabled Wi-Fi adapter closes the
        // screen.
        switch (state) {
            case WifiManager.WIFI_STATE_ENABLED:
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                showToast("抱歉 WIFI网络断开 请设置你的WIFI网络");
                finish();
                break;
        }
    }

    /**
     * 绑定Ip
     * @param id
     * @param ip
     */
    protected void bindRobot(String id, String ip) {
        Logger.info("id="+id+"  rorbotId="+userId);

        // The scanned id must equal this screen's userId; on a mismatch the stored IP and the
        // current socket are left unchanged.
        if(!TextUtils.equals(id, userId)){
            showToast("绑定失败,IP地址与机器人不匹配!");
        }else{
            UserDao userDao = new UserDao(this);
            userDao.updataIp(userId,ip);
            // The old socket is torn down and both flags are cleared, so that connectToIp does not
            // return early.
            if(socketClient != null){
                socketClient.disconnect();
                socketClient.close();
                socketClient = null;
            }
            hotspotEnabled = false;
            wifiEnabled = false;
            //绑定之后进行Socket初始化
            connectToIp(ip);
        }
    }


    @Override
    public void onConnectionChanged(boolean isOK, WifiInfo wifiInfo, String cont) {
        Logger.info("wifiConnectResult cont="+cont);
        hideProgress();
        dismissLoadingDialog();
        // cont is compared with the NetworkInfo.State names, so only "CONNECTED" and
        // "DISCONNECTED" change state; other values only hide the progress and the dialog.
        if (TextUtils.equals(cont, NetworkInfo.State.CONNECTED.name())){
            connected = true;
            String ip;
            // With no current contact, a connected network does nothing more here.
            if(currentContact != null){
                ip = currentContact.getIp();
                Logger.info("ip "+ip);

                if(TextUtils.isEmpty(ip)){
                    hideProgress();
                    hotspotEnabled = false;
                    wifiEnabled = false;

                    //弹出扫一扫Activity
                    Intent intent = new Intent();
                    intent.setClass(this,CaptureActivity.class);
                    // Request code 1 routes the scan result back to onActivityResult.
                    startActivityForResult(intent,1);

                    showToast("请打开机器人二维码，扫描绑定机器人IP地址!");

                }else{
                    //智能设备创建成功会进行Socket初始化
                    connectToIp(ip);
                }
            }

        } else if (TextUtils.equals(cont, NetworkInfo.State.DISCONNECTED.name())){
            // Clearing both flags lets the next CONNECTED event open a fresh socket.
            connected = false;
            hotspotEnabled = false;
            wifiEnabled = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.error("onActivityResult..." + resultCode);
        switch (requestCode){
            case 1: //扫码

                // A null result, for example from a cancelled scan, is ignored.
                if(data != null) {
                    Bundle bundle = data.getBundleExtra("Bundle");
                    // The scanner must return a Bundle extra named "Bundle" holding
                    // "resultString"; if either is absent this line throws NullPointerException.
                    final String resultString = bundle.getString("resultString").trim();
                    String id;

                    if(resultString.contains("@*@")) {
                        // E.g. "r1 @*@ a b" gives the id "r1" and, after trimming and removing
                        // spaces, the ip "ab"; any text after a second separator is ignored.
                        String[] resultStringArry = resultString.split("@\\*@", -1);
                        id = resultStringArry[0].trim();

                        // The whole id may hold only letters, digits, underscore and hyphen;
                        // because the pattern allows zero characters, an empty id also passes.
                        if (!id.matches("^[a-zA-Z0-9_-]*")) {
                            showToast(getString(R.string.Invalid_account));
                        } else {
                            String ip = resultStringArry[1].trim();
                            ip = ip.replaceAll(" ", "");
                            Logger.info("ibaoIp===" + ip);
                            bindRobot(id, ip);
                        }
                    }else{
                        showToast(getString(R.string.Invalid_account));
                    }
                }
                break;
            default:
                break;
        }
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(getString(R.string.table_menu_txt_control));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new WalkBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new WalkMenuListener(this));
    }

    public void initViews() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);

        getContact(userId);

        // The hotspot manager is initialised and registered here, and unregistered and released in
        // onDestroy.
        hotspotManager.init();
        hotspotManager.register();

        // The null check keeps a controller that was already set on the protected field; otherwise
        // a CommandSender with an empty last argument is built.
        if (controller == null)
            controller = new CommandSender(this, deviceModel, "");

        controller.setUseSpeedLimit(true);

        initToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 (bind IP address) and 2 (Wi-Fi settings) identify the choices that reach the
        // menu listener set in initToolbar.
        menu.add(0,1,Menu.CATEGORY_SECONDARY,"绑定IP地址");
        menu.add(0,2,Menu.CATEGORY_SECONDARY,"设置WIFI");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        hotspotManager.unregister();
        hotspotManager.release();

        // The stop command goes out before the socket is closed, and only when both the controller
        // and the socket exist.
        if (controller != null && socketClient != null)
            controller.stop(socketClient, "request_robot_stop");

        if (socketClient != null) {
            socketClient.disconnect();
            socketClient.close();
            socketClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If a hotspot connection is flagged on return to the screen, any leftover loading dialog
        // and progress are cleared.
        if(hotspotEnabled){
            dismissLoadingDialog();
            hideProgress();
        }

    }
}
