/*
 * Shows one robot contact's profile (id, nickname, relation, statistics period, birthday, bound IP
 * and cover) and lets each row be edited. onCreate inflates the layout and wires every row to a
 * listener class that gets this activity, and onStart reloads the contact and refills the rows
 * each time the screen comes back. Editors opened from those rows report back through
 * onActivityResult, which updates the labels and, for a scanned code, binds the IP. The cover goes
 * from camera or gallery to a crop answering under request 333, then to a bitmap. selectedUser,
 * targetUserId, currentUserId and avatarFile come from the base class and are shared by all of
 * these paths.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.PlayModeAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.dialog.ListDialog;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.widget.RoundedImageView;
import com.hyphenate.chat.EMClient;

public class EditRobotActivity extends BaseUserActivity {

    String pendingRobotIp;
    protected RoundedImageView avatarView;
    protected TextView nickView;
    protected TextView idView;
    protected TextView relationView;
    protected TextView statisticalView;
    protected TextView birthdayView;
    protected TextView walkIpView;
    protected Button deleteButton;
    protected View nickRow;
    protected View coverRow;
    protected View relationRow;
    protected View statisticalRow;
    protected View birthdayRow;
    protected View walkIpRow;


    /**
     * Built once with a reference to this activity and handed to every birthday picker that
     * showDatePicker opens.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new BirthdaySetListener(this);
    int dateYear;
    int dateMonth;
    int dateDay;

    /**
     * The month argument goes straight to DatePickerDialog, which counts months from 0;
     * setCancelable(false) keeps the back key from dismissing the picker, so it closes through its
     * own buttons.
     */
    final void showDatePicker(int year, int month, int day) {
        DatePickerDialog datePicker = new DatePickerDialog(EditRobotActivity.this, AlertDialog.THEME_HOLO_LIGHT, dateSetListener, year, month, day);
        datePicker.setTitle("生日");
        datePicker.setCancelable(false);
        datePicker.show();
    }


    // 删除机器人联系人的对话框
    final void showDeleteDialog(final String robotId) {
        // The Cancel label goes on the positive slot with DismissDialogListener, and the OK label
        // on the negative slot, whose listener is given robotId and the dialog.
        GenericDialog alertDialog = new GenericDialog(EditRobotActivity.this);
        alertDialog.setTitle(getString(R.string.dialog_title));
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getString(R.string.Dissociated_dialog_mess));
        alertDialog.setPositiveButton(getString(R.string.Cancel), new DismissDialogListener(this, alertDialog));
        alertDialog.setNegativeButton(getString(R.string.Ok), new DeleteConfirmListener(this, robotId, alertDialog));
        alertDialog.show();
    }

    // 编辑机器人封面的对话框
    final void showCoverChooser() {

        // currentUserId is reset to the chat client's logged-in account before the picker opens;
        // fillViews uses the same field to locate the avatar file.
        currentUserId = EMClient.getInstance().getCurrentUser();
        Logger.error("myId=" + currentUserId);
        String[] items = getResources().getStringArray(R.array.select_camera_gallery);
        ListDialog photoDialog = new ListDialog(EditRobotActivity.this);
        photoDialog.setTitle(getString(R.string.Editor_cover));
        photoDialog.setAdapter(new PlayModeAdapter(EditRobotActivity.this, items));
        photoDialog.show();
        photoDialog.setItemListener(new PhotoPickerListener(this, photoDialog));
    }

    // 修改机器人封面view
    protected void setAvatarBitmap(Bitmap bitmap) {
        // A null bitmap, e.g. a crop result without a "data" extra, leaves the current cover
        // untouched.
        if (bitmap != null) {
            avatarView.setImageBitmap(bitmap);
        }
    }

    // 修改机器人封面view
    protected void setAvatarUri(Uri uri) {
        if (uri != null) {
            avatarView.setImageURI(uri);
        }
    }

    // 删除机器人联系人
    public void deleteContact(final String user) {
        Logger.error("deletContast");
        // The progress dialog is created and shown before the worker starts, so it is up while
        // DeleteContactTask runs off the main thread.
        createProgressDialog(getString(R.string.Delete));
        showProgressDialog();
        new Thread(new DeleteContactTask(this, user)).start();

    }

    // 绑定机器人IP地址
    protected void bindRobot(String id, String ip) {
        Logger.info("id=" + id);

        // The id read from the scanned code must equal targetUserId exactly (case-sensitive, two
        // nulls count as equal); otherwise nothing is stored and a mismatch toast is shown.
        if (!TextUtils.equals(id, targetUserId)) {
            showToast("绑定失败,IP地址与机器人不匹配!");
        } else {
            Logger.info("addContact...");
            if (selectedUser != null) {
                // The IP is stored under selectedUser's username, the same value fillViews copied
                // into targetUserId, and the row then shows it or the "编辑" placeholder when it is
                // empty.
                new ContactStore(this).updateIp(selectedUser.getUsername(), ip);
                walkIpView.setText(TextUtils.isEmpty(ip) ? "编辑" : ip);
            } else {
                showToast("IP地址绑定失败!");
            }

        }
    }

    // 裁剪图片的处理
    protected void handleCropResult(Intent data) {
        // The crop returns its image inline as a Bitmap under the "data" extra; when the intent
        // has no extras the cover is left as it was.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            setAvatarBitmap(photo);
        }
    }

    // 初始化View
    public void bindViews() {
        // Must run after setContentView, since each lookup reads the inflated activity_robot
        // layout.
        coverRow = findViewById(R.id.coverview);
        nickRow = findViewById(R.id.nickview);
        statisticalRow = findViewById(R.id.statisticalview);
        relationRow = findViewById(R.id.relationview);
        walkIpRow = findViewById(R.id.walk_ip_view);
        birthdayRow = findViewById(R.id.birthdayview);
        avatarView = (RoundedImageView) findViewById(R.id.icon);
        idView = (TextView) findViewById(R.id.id);
        nickView = (TextView) findViewById(R.id.nick);
        relationView = (TextView) findViewById(R.id.relation);
        statisticalView = (TextView) findViewById(R.id.statistical);
        walkIpView = (TextView) findViewById(R.id.walk_ip);
        birthdayView = (TextView) findViewById(R.id.birthday);
        // deleteButton is kept so fillViews can relabel it; its click listener is attached below
        // through a second lookup of the same id.
        deleteButton = (Button) findViewById(R.id.delet);

        // 设置封面条目的事件监听器
        coverRow.setOnClickListener(new RobotSaveClickListener(this));
        // 设置昵称条目的事件监听
        nickRow.setOnClickListener(new NickClickListener(this));
        // 设置生日条目的事件监听器
        birthdayRow.setOnClickListener(new BirthdayPickClickListener(this));
        // 设置统计时长条目的事件监听器
        statisticalRow.setOnClickListener(new StatisticsClickListener(this));
        // 设置关系条目的事件监听器
        relationRow.setOnClickListener(new RelationClickListener(this));
        // 设置IP绑定的事件监听器
        walkIpRow.setOnClickListener(new QrScanClickListener(this));
        // 设置删除按钮的事件监听器
        findViewById(R.id.delet).setOnClickListener(new DeleteClickListener(this));

    }

    // 填充数据
    protected void fillViews() {

        // Nothing is refreshed when selectedUser is null, so the rows keep whatever text they had.
        if (selectedUser != null) {
            // targetUserId is replaced with the contact's username, which bindRobot later compares
            // against the scanned id.
            targetUserId = selectedUser.getUsername();
            String robotId = targetUserId;
            final String nick = selectedUser.getNick();
            final String relation = selectedUser.getRelation();
            final String adress = selectedUser.getIp();
            final String birthday = selectedUser.getBirthday();
            final String statistical = selectedUser.getStatistical();

            idView.setText(robotId);
            nickView.setText(TextUtils.isEmpty(nick) ? "编辑" : nick);
            relationView.setText(TextUtils.isEmpty(relation) ? "编辑" : relation);
            walkIpView.setText(TextUtils.isEmpty(adress) ? "编辑" : adress);
            birthdayView.setText((TextUtils.isEmpty(birthday) ? "编辑" : birthday));
            // Statistics codes map to labels: "0" one week, "1" fifteen days, "2" one month; any
            // other value, null included, leaves the previous label in place.
            if (TextUtils.equals(statistical, "0")) {
                statisticalView.setText("一周");
            } else if (TextUtils.equals(statistical, "1")) {
                statisticalView.setText("15天");
            } else if (TextUtils.equals(statistical, "2")) {
                statisticalView.setText("一个月");
            }
            deleteButton.setText(getString(R.string.Delete_b));
            // The cover is a file keyed on both account and robot id; it is shown only when it
            // exists on disk, otherwise the layout's default image stays.
            avatarFile = utilHelper.getAvatarFile(currentUserId, robotId);
            if (avatarFile.exists()) {
                setAvatarUri(Uri.fromFile(avatarFile));
            }
        }
    }

    // 初始化toolbar
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(toolbarTitle);
        this.a(toolbar);
        a().a(true);
        // 设置返回按钮的事件监听器
        toolbar.setNavigationOnClickListener(new RobotBackClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("onActivityResult " + data + " requestCode = " + requestCode);
        switch (requestCode) {
            // 拍照获取图片
            case 111:
                if (resultCode == RESULT_OK) {
                    // The camera image is read from publicFile, not from the returned intent, and
                    // the crop writes to avatarFile and answers under request 333.
                    fileHelperUser.startCrop(this, Uri.fromFile(publicFile), 180, avatarFile, 333);
                }
                break;
            // 从图库获取图片
            case 222:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    // The gallery path needs a URI in the result; a cancelled pick or a null
                    // intent starts no crop.
                    fileHelperUser.startCrop(this, data.getData(), 180, avatarFile, 333);
                }
                break;
            // 裁剪图片完成
            case 333:
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            // 点击昵称返回
            case 1:
                if (data != null) {
                    String nick = data.getStringExtra("nick");
                    Logger.info("nick====" + nick);
                    // The nick editor has already written the value to ContactStore, so only the
                    // label is updated here.
                    nickView.setText(nick);
                }
                break;
            // 点击关系返回
            case 2:
                if (data != null) {
                    String relation = data.getStringExtra("relation");
                    Logger.info("relation " + relation);
                    relationView.setText(relation);

                }
                break;
            // 点击统计时长返回
            case 3:
                if (data != null) {
                    String statistic = data.getStringExtra("statistical");
                    Logger.info("statistical " + statistic);
                    if (TextUtils.equals(statistic, "0")) {
                        statisticalView.setText("一周");
                    } else if (TextUtils.equals(statistic, "1")) {
                        statisticalView.setText("15天");
                    } else if (TextUtils.equals(statistic, "2")) {
                        statisticalView.setText("一个月");
                    }
                }
                break;
            // 绑定IP的返回, 二维码返回的数据
            case 101:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("Bundle");
                    // The scanned text must contain the "@*@" separator; the part before it is the
                    // robot id and the part after it the IP.
                    String robot = bundle.getString("resultString").trim();
                    if (robot.contains("@*@")) {
                        // The limit -1 keeps trailing empty parts, so the array has at least two
                        // entries here; e.g. "A_1@*@ 1 2 " gives id "A_1" and, after trimming and
                        // dropping spaces, ip "12".
                        String[] resultArray = robot.split("@\\*@", -1);

                        String id = resultArray[0].trim();
                        // matches() tests the whole id, so it may hold only letters, digits,
                        // underscore and hyphen; any other id shows a toast and returns without
                        // binding.
                        if (!id.matches("^[a-zA-Z0-9_-]*")) {
                            showToast(getString(R.string.Invalid_account));
                            return;
                        }

                        String ip = resultArray[1].trim();
                        String walkIp = ip.replaceAll(" ", "");
                        Logger.info("ibaoIp===" + walkIp);
                        bindRobot(id, walkIp);
                    } else {
                        showToast(getString(R.string.Invalid_account));
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot);
        setupToolbar();
        bindViews();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from any editor reloads the contact and refills all
        // rows.
        loadUser(targetUserId);
        fillViews();
    }
}
