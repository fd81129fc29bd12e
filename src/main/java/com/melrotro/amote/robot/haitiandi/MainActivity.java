/*
 * Home screen with two bottom tabs, calls (index 0) and resources (index 1), whose fragments share
 * the R.id.content container, plus a navigation drawer and toolbar menu. onCreate shows tab 0,
 * then handles "conflict" or "account_removed" launch extras by logging out and showing a blocking
 * dialog; either flag also skips the update check and the default-robot prompt. A local receiver
 * for "action_contact_changed" lives from onCreate to onDestroy. ApkUpdater reports back through
 * onResult, which starts the APK download.
 */
package com.melrotro.amote.robot.haitiandi;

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
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotro.amote.robot.ef.haitiandi.adapter.UserListAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;
import com.melrotro.amote.robot.ef.haitiandi.download.ApkDownloader;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata;
import com.melrotro.amote.robot.ef.haitiandi.fragment.CallViewPagerFragment;
import com.melrotro.amote.robot.ef.haitiandi.fragment.ResourceFragment;
import com.melrotro.amote.robot.ef.haitiandi.listener.ResultCallback;
import com.melrotro.amote.robot.ef.haitiandi.util.ApkUpdater;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

public class MainActivity extends BaseUserActivity implements ResultCallback {

    DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Fragment resFragment;
    Fragment callFragment;
    private FragmentManager fragmentManager;
    private TextView tab1Text;
    private TextView tab2Text;
    private ImageView tab1Icon;
    private ImageView tab2Icon;
    /**
     * Both arrays are indexed by tab: 0 is the call tab, 1 the resource tab.
     */
    private int[] normalIcons = {R.drawable.icon_call, R.drawable.icon_res};
    private int[] selectedIcons = {R.drawable.icon_call_pr, R.drawable.icon_res_pr};
    /**
     * Index of the last selected tab; updateTabs uses it to reset that tab's text color.
     */
    private int currentTab = 0;
    /**
     * This flag and removedLogout are set once the matching logout has run; they stop the dialog
     * from showing twice and make onCreate and onStart skip their normal work.
     */
    private boolean conflictLogout;
    private boolean removedLogout;
    Context context;
    protected BroadcastReceiver contactReceiver;
    protected LocalBroadcastManager broadcastManager;
    /**
     * Unlike conflictLogout, this flag and accountRemoved are set only when the dialog was
     * actually shown; onSaveInstanceState writes them out.
     */
    public boolean conflict = false;
    private boolean accountRemoved = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        initToolbar();
        initViews();
        switchTab(0);
        // The conflict extra is checked first, so if both extras are true only the conflict dialog
        // shows.
        if (getIntent().getBooleanExtra("conflict", false) && !conflictLogout) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !removedLogout) {
            showRemovedDialog();
        }
        broadcastManager = LocalBroadcastManager.getInstance(this);
        registerContactReceiver();
        // After either logout the update check is skipped, though the contact receiver is already
        // registered.
        if (conflictLogout || removedLogout) {
            return;
        }
        ApkUpdater apkUpdater = new ApkUpdater(this, this);
        apkUpdater.checkUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key never reaches super; it goes to the double-press exit instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedExit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.switch_account_menu, menu);
        return true;
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); //设置返回键可用
        actionBar.setHomeAsUpIndicator(R.mipmap.toobar_menu_icon);
        toolbar.setOnMenuItemClickListener(new MainMenuItemListener(this));
        toolbar.setNavigationOnClickListener(new MainDrawerClickListener(this));
    }


    public void initViews() {
        tab1Text = (TextView) findViewById(R.id.text1);
        tab2Text = (TextView) findViewById(R.id.text2);
        tab1Icon = (ImageView) findViewById(R.id.icon1);
        tab1Icon.setImageResource(R.drawable.icon_call_pr);
        tab2Icon = (ImageView) findViewById(R.id.icon2);
        findViewById(R.id.table_mune_item1).setOnClickListener(new IndexedClickListener(this, 0));
        findViewById(R.id.table_mune_item2).setOnClickListener(new IndexedClickListener(this, 1));
        this.drawerLayout = (DrawerLayout) findViewById(R.id.id_drawer_layout);
        this.navigationView = (NavigationView) findViewById(R.id.id_nv_menu);
        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));
    }

    /**
     * Hides every fragment created so far, so only the one shown next stays visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (resFragment != null) {
            transaction.hide(resFragment);
        }
        if (callFragment != null) {
            transaction.hide(callFragment);
        }
    }

    private void updateTabs(int tabIndex) {
        TextView[] tabs2 = {tab1Text, tab2Text};
        ImageView[] tabIcons = {tab1Icon, tab2Icon};
        // Fixed at the two tabs; an index outside 0..1 throws when used on these two-element
        // arrays.
        for (int i = 0; i < 2; i++) {
            if (i == tabIndex) {
                tabIcons[i].setImageResource(selectedIcons[i]);
            } else {
                tabIcons[i].setImageResource(normalIcons[i]);
            }
        }
        // The old tab turns white before the new one turns green, e.g. 0 to 1 gives tab 0 white
        // and tab 1 green; picking the current tab again leaves it green.
        tabs2[this.currentTab].setTextColor(Color.rgb(255, 255, 255));
        tabs2[tabIndex].setTextColor(Color.rgb(69, 135, 56));
        this.currentTab = tabIndex;
    }

    public void switchTab(int which) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        hideFragments(transaction);
        updateTabs(which);
        // Fragments are created on first selection and later only shown. No other index gets here,
        // because updateTabs has already thrown for it.
        switch (which) {
            case 0:
                if (this.callFragment == null) {
                    this.callFragment = new CallViewPagerFragment();
                    // Only the call fragment gets a tag, so only it can be found by
                    // findFragmentByTag.
                    transaction.add(R.id.content, this.callFragment, "FragmentCallPager");
                } else {
                    transaction.show(this.callFragment);
                }
                break;
            case 1:
                if (this.resFragment == null) {
                    this.resFragment = new ResourceFragment();
                    transaction.add(R.id.content, this.resFragment);
                } else {
                    transaction.show(this.resFragment);
                }
                break;
        }
        // commit() applies the transaction later on the main thread, not at once.
        transaction.commit();
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    public void onBackPressedExit() {
        // E.g. a toast at 10 000 ms, then a press at 11 500 ms (1 500 ms later) finishes; a press
        // at 12 500 ms (2 500 ms later) shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次按返回关闭程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void showConflictDialog() {
        // Set before the logout and before the isFinishing check, so even a finishing activity
        // will not repeat this path.
        this.conflictLogout = true;
        ChatHelper.getInstance().logout2(true, null);
        if (!isFinishing()) {
            GenericDialog dialog2 = new GenericDialog(this);
            dialog2.setTitle(getString(R.string.dialog_title));
            dialog2.setMessage(getString(R.string.connect_conflict));
            dialog2.setButton2(getString(R.string.i_know), new SwitchAccountConfirmListener(this, dialog2));
            // Not cancelable, so the screen stays until the button's listener runs.
            dialog2.setCancelable(false);
            dialog2.show();
            this.conflict = true;
        }
    }

    private void showRemovedDialog() {
        this.removedLogout = true;
        ChatHelper.getInstance().logout2(true, null);
        if (!isFinishing()) {
            GenericDialog dialog2 = new GenericDialog(this);
            dialog2.setTitle(getString(R.string.dialog_title));
            dialog2.setMessage(getString(R.string.em_user_remove));
            dialog2.setButton2(getString(R.string.i_know), new MainLogoutConfirmListener(this, dialog2));
            dialog2.setCancelable(false);
            dialog2.show();
            this.accountRemoved = true;
        }
    }

    private void registerContactReceiver() {
        IntentFilter contactIntentFilter = new IntentFilter();
        contactIntentFilter.addAction("action_contact_changed");
        // The null check keeps a second call from registering a second receiver.
        if (contactReceiver == null) {
            Logger.info("registerContactChangeReceiver");
            contactReceiver = new ContactChangedReceiver(this);
            broadcastManager.registerReceiver(contactReceiver, contactIntentFilter);
        }
    }

    protected void unregisterContactReceiver() {
        if (contactReceiver != null) {
            Logger.info("unregisterContactChangeReceiver");
            broadcastManager.unregisterReceiver(contactReceiver);
        }
    }

    protected void showDefaultRobotDialog() {
        // Runs before the adapter is created from this.contacts.
        loadContacts();
        SimpleListDialog dialog = new SimpleListDialog(this);
        dialog.setTitle("设置默认账号");
        UserListAdapter adapter = new UserListAdapter(this, this.contacts);
        dialog.setAdapter(adapter);
        // Outside taps do not close it, so the user has to pick a robot from the list.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new ContactSelectListener(this, dialog, adapter));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterContactReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, so while no default robot is set the dialog
        // shows again on each start.
        if (!conflictLogout && !removedLogout) {
            this.loginUserId = getLoginUserId();
            Logger.info("defaultRorboId====" + this.loginUserId);
            if (TextUtils.isEmpty(loginUserId)) {
                showDefaultRobotDialog();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info("onNewIntent...");
        if (intent.getBooleanExtra("conflict", false) && !conflictLogout) {
            showConflictDialog();
        } else if (intent.getBooleanExtra("account_removed", false) && !removedLogout) {
            showRemovedDialog();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("conflict", this.conflict);
        outState.putBoolean("account_removed", this.accountRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResult(Object data) {
        // Null means there is no update; any other value must be an HTDdata or the cast throws,
        // and the file is saved as "xiaomo.apk".
        if (data == null) {
            return;
        }
        HTDdata apkInfo = (HTDdata) data;
        ApkDownloader.downloadApk(this, apkInfo.getDownload_url(), "xiaomo.apk", "小墨更新下载...");
    }
}
