/*
 * Home screen with two tabs, a navigation drawer and handling for forced logouts. selectTab hides
 * both fragments, recolors the tab icons and labels, and shows the robot pager or control
 * fragment, adding it on first use. Conflict and account-removed flags, from the launch intent or
 * a new one, log the client out and show a dialog that cannot be cancelled. Once logoutByConflict
 * or removedByServer is set, the update check and the default-robot prompt are skipped. A local
 * receiver for contact changes is registered in onCreate and unregistered in onDestroy, and
 * handleSuccess starts an APK download from an update result.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.UserListAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.ef.smallink.listener.DataCallback;
import com.melrotro.amote.robot.ef.smallink.dialog.ListDialog;
import com.melrotro.amote.robot.ef.smallink.service.ApkDownloadTask;
import com.melrotro.amote.robot.ef.smallink.ui.ControlFragment;
import com.melrotro.amote.robot.ef.smallink.ui.RobotPagerFragment;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.UpdateChecker;
import com.hyphenate.chat.EMClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends BaseUserActivity implements DataCallback {

    /**
     * Created the first time tab 1 is selected; after that it is only hidden or shown, so its
     * state survives tab switches.
     */
    private Fragment meFragment;

    /**
     * Same lifecycle as meFragment, for tab 0.
     */
    Fragment callFragment;

    Context context;


    DrawerLayout drawerLayout;

    private NavigationView navigationView;

    private TextView titleView;

    private TextView countView;

    private ImageView firstIcon;

    private ImageView secondIcon;


    /**
     * Non-null once registered; registerContactReceiver checks this so the receiver is registered
     * at most once.
     */
    protected BroadcastReceiver contactChangeReceiver;
    protected LocalBroadcastManager broadcastManager;


    /**
     * 账户在别处登录
     **/
    private boolean logoutByConflict;

    /****
     * 账号被移除
     ****/
    private boolean removedByServer;

    private FragmentManager fragmentManager;

    /**
     * Drawables indexed by tab: index 0 is the pager tab and index 1 the control tab.
     * selectedIcons holds the highlighted version of each.
     */
    private int[] normalIcons = {
            R.drawable.icon_030_cover,
            R.drawable.icon_control_pr};

    private int[] selectedIcons = {
            R.drawable.icon_035,
            R.drawable.icon_me};

    /**
     * The tab whose label is highlighted; updateTabs resets that label's color before it
     * highlights the new one.
     */
    private int currentTab = 0;

    /**
     * Saved in onSaveInstanceState under "conflict"; removedDialogShown is saved under
     * "account_removed".
     */
    public boolean conflictDialogShown = false;

    private boolean removedDialogShown = false;



    /**
     * 隐藏所有的Fragment,避免fragment混乱
     **/
    private void hideFragments(FragmentTransaction transaction) {
        // Hides whichever fragments exist, so only the fragment that selectTab shows afterwards is
        // visible.
        if (meFragment != null)
            transaction.hide(meFragment);
        if (callFragment != null)
            transaction.hide(callFragment);

    }


    /**
     * update tab icons and titles
     **/
    private void updateTabs(int index) {
        // The arrays follow tab order, so index must be 0 or 1. Example: moving from tab 0 to tab
        // 1 sets icon 0 to normal and icon 1 to selected, turns label 0 white and label 1 green
        // (69,135,56), then sets currentTab to 1. On the first call, where both values are 0, the
        // white reset is overwritten at once by green.
        TextView[] textViews = new TextView[]{titleView, countView};
        ImageView[] imageViews = new ImageView[]{firstIcon, secondIcon};
        for (int i = 0; i < 2; i++) {
            if (i == index) {
                imageViews[i].setImageResource(selectedIcons[i]);

            } else {
                imageViews[i].setImageResource(normalIcons[i]);
            }
        }
        textViews[currentTab].setTextColor(Color.rgb(255, 255, 255));
        textViews[index].setTextColor(Color.rgb(69, 135, 56));
        currentTab = index;
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long lastBackPressTime = 0;

    /**
     * Marks the conflict, logs out of the chat client, and shows a dialog that cannot be
     * cancelled, so the user must press the button handled by MainExitListener. If the activity is
     * finishing, no dialog appears and conflictDialogShown stays false.
     */
    private void showConflictDialog() {
        logoutByConflict = true;
        EMClient.getInstance().logout(true);
        if (!isFinishing()) {
            GenericDialog genericDialog = new GenericDialog(this);
            genericDialog.setTitle(getString(R.string.dialog_title));
            genericDialog.setMessage(getString(R.string.connect_conflict));
            genericDialog.setPositiveButton(getString(R.string.i_know), new MainExitListener(this, genericDialog));
            genericDialog.setCancelable(false);
            genericDialog.show();
            conflictDialogShown = true;
        }

    }

    /**
     * Same flow as the conflict dialog, for an account the server removed, with
     * MainExitDialogListener on the button.
     */
    private void showAccountRemovedDialog() {
        removedByServer = true;
        EMClient.getInstance().logout(true);
        if (!isFinishing()) {
            GenericDialog genericDialog = new GenericDialog(this);
            genericDialog.setTitle(getString(R.string.dialog_title));
            genericDialog.setMessage(getString(R.string.em_user_remove));
            genericDialog.setPositiveButton(getString(R.string.i_know), new MainExitDialogListener(this, genericDialog));
            genericDialog.setCancelable(false);
            genericDialog.show();
            removedDialogShown = true;
        }

    }

    /**
     * Listens for "action_contact_changed" through the local broadcast manager. broadcastManager
     * must be set before this runs, which onCreate does.
     */
    private void registerContactReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_contact_changed");

        if(contactChangeReceiver == null){
            Logger.debug("registerContactChangeReceiver");
            contactChangeReceiver = new ContactChangedReceiver(this);
            broadcastManager.registerReceiver(contactChangeReceiver, filter);
        }
    }

    /**
     * Hides both fragments, updates the tab visuals, then adds the fragment on first use (the
     * pager under tag "FragmentCallPager") or shows the existing one, all in one committed
     * transaction. Only indexes 0 and 1 are valid.
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        updateTabs(index);
        switch (index) {
            case 0:
                if (callFragment == null) {
                    callFragment = new RobotPagerFragment();
                    transaction.add(R.id.content, callFragment, "FragmentCallPager");
                } else {
                    transaction.show(callFragment);
                }
                break;
            case 1:
                if (meFragment == null) {
                    meFragment = new ControlFragment();
                    transaction.add(R.id.content, meFragment);
                } else {
                    transaction.show(meFragment);
                }
                break;

            default:
                break;
        }
        transaction.commit();
    }




    /**
     * Expects a JSONObject with "downLoad" and "apkName" strings and starts ApkDownloadTask with
     * them; the application is marked ready only after the task starts. A null result does
     * nothing. A missing key is logged and skips both the download and the ready flag.
     */
    @Override
    public void handleSuccess(Object object) {
        if (object != null) {
            JSONObject appJo = (JSONObject) object;

            try {
                String downLoad = appJo.getString("downLoad");
                String apkName = appJo.getString("apkName");

                // 启动APK下载任务
                ApkDownloadTask task = new ApkDownloadTask(this);
                task.execute(downLoad, apkName);

                MyApplication.getInstance().setReady(true);

            } catch (JSONException e) {
                e.printStackTrace();
                Logger.info("updata JSONException : " + e.getMessage());
            }
        }

    }

    @Override
    public void handleFailure(Object object) {
        Logger.info("APK升级失败");
    }


    public void initToolbar() {
        //获取toolbar
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        //将toolbar与ActionBar关联
        a(toolbar);

        a().a(true);

        a().a(R.mipmap.toobar_menu_icon);

        // Menu item clicks go to MainMenuListener and the navigation icon opens through
        // MainDrawerClickListener.
        toolbar.setOnMenuItemClickListener(new MainMenuListener(this));

        toolbar.setNavigationOnClickListener(new MainDrawerClickListener(this));
    }



    /**
     * Binds the tab labels and icons, with the first icon starting in its selected state. Two
     * clickable areas pass tab 0 and tab 1 to IndexClickListener, and drawer menu picks go to
     * MainNavigationListener.
     */
    public void initViews() {

        titleView = (TextView) findViewById(R.id.statistical_list_item_title);
        countView = (TextView) findViewById(R.id.itemCount);

        firstIcon = (ImageView) findViewById(R.id.statistical_list_item_icon);
        //初始化图标
        firstIcon.setImageResource(R.drawable.icon_035);
        secondIcon = (ImageView) findViewById(R.id.statisticaliew1);

        findViewById(R.id.radio_btn).setOnClickListener(new IndexClickListener(this, 0));
        findViewById(R.id.statistical_list_item_time).setOnClickListener(new IndexClickListener(this, 1));

        drawerLayout = (DrawerLayout) findViewById(R.id.id_drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.id_nv_menu);

        //NavigationView的item的点击事件监听
        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));

    }



    /**
     * A back press within 2000 ms of the last toast finishes the activity; otherwise it shows the
     * toast and starts a new window. Example: presses at 10,000 ms and 11,500 ms finish the
     * activity, but presses at 10,000 ms and 12,500 ms show the toast again. Because the start
     * value is 0, the first press always shows the toast.
     */
    public void exitOnDoubleBack() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次按返回关闭程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }



    protected void unregisterContactReceiver() {

        // Skipped when the receiver was never registered.
        if(contactChangeReceiver != null){
            Logger.debug("unregisterContactChangeReceiver");
            broadcastManager.unregisterReceiver(contactChangeReceiver);
        }

    }

    /**
     * Reloads contacts first, so the dialog lists the current contactList. Taps outside the dialog
     * do not dismiss it, so a pick goes through ContactSelectListener.
     */
    protected void showDefaultRobotDialog(){

        loadContacts();

        final ListDialog dialog = new ListDialog(this);
        dialog.setTitle("设置默认账号");
        UserListAdapter adapter = new UserListAdapter(MainActivity.this, contactList);
        dialog.setAdapter(adapter);
        dialog.setCanceledOnTouchOutside(false);
        //添加各个类型的菜单点击监听事件
        dialog.setOnItemClickListener(new ContactSelectListener(this, dialog, adapter));

        dialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_main);

        fragmentManager = getSupportFragmentManager();

        initToolbar();

        initViews();

        // The first tab is shown before the logout flags are checked.
        selectTab(0);

        // The negated flags stop a second dialog when this instance has already handled a conflict
        // or a removal.
        if (getIntent().getBooleanExtra("conflict", false) && !logoutByConflict) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !removedByServer) {
            showAccountRemovedDialog();
        }


        // Must be obtained before registerContactReceiver uses it.
        broadcastManager = LocalBroadcastManager.getInstance(this);

        registerContactReceiver();

        // The update check runs only when there was no forced logout; this activity, a
        // DataCallback, receives its result through handleSuccess or handleFailure.
        if (!logoutByConflict && !removedByServer) {
            //加载APK更新数据
            new UpdateChecker(this, this).checkUpdate();
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.switch_account_menu, menu);
        return true;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterContactReceiver();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the double-press rule replaces the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger.debug("onNewIntent...");

        // Applies the same flag handling to intents delivered to an existing instance.
        if (intent.getBooleanExtra("conflict", false) && !logoutByConflict) {
            showConflictDialog();
        } else if (intent.getBooleanExtra("account_removed", false) && !removedByServer) {
            showAccountRemovedDialog();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.info("onSaveInstanceState");
        // Records whether each dialog was shown, under the same keys the launch intent uses.
        outState.putBoolean("conflict", conflictDialogShown);
        outState.putBoolean("account_removed", removedDialogShown);
        super.onSaveInstanceState(outState);
    }



    @Override
    protected void onStart() {
        super.onStart();

        // After a forced logout, no default robot is loaded and no prompt appears. Otherwise, an
        // empty default robot opens the picker on every start.
        if (!logoutByConflict && !removedByServer) {
            //获取默认机器人
            fallbackUserId = getDefaultUsername();
            Logger.debug("defaultRorboId====" + fallbackUserId);
            if (TextUtils.isEmpty(fallbackUserId)) {
                //展示设置默认账号提示框
                showDefaultRobotDialog();
            }
        }
    }


}
