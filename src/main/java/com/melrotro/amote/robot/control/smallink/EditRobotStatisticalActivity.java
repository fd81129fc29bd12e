/*
 * Lets the user choose one of three statistics periods for a robot contact, shown as three image
 * options whose drawable level marks the selection. onStart reads the contact's stored code and
 * checks the matching option. The option rows and the save button are handled by separate listener
 * classes that get this activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;

public class EditRobotStatisticalActivity extends BaseUserActivity {


    private ImageView option1View; // 一周
    private ImageView option2View; // 15天
    private ImageView option3View; // 一个月
    /**
     * Index order matters: 0, 1 and 2 line up with the stored codes "0", "1" and "2" that
     * EditRobotActivity shows as one week, fifteen days and one month.
     */
    private ImageView[] optionViews = new ImageView[3];
    int statisticalLevel;

    // 选择当前的状态
    private void selectView(int view) {
        // Level 1 goes on the chosen index and 0 on every other; e.g. view 2 checks only the third
        // option, and an index outside 0 to 2 clears all three.
        for (int i = 0; i < optionViews.length; i++) {
            if (view == i) {
                optionViews[i].setImageLevel(1);
            } else {
                optionViews[i].setImageLevel(0);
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
        toolbar.setNavigationOnClickListener(new StatBackClickListener(this));
    }

    // 初始化View
    public void bindViews() {
        option1View = (ImageView) findViewById(R.id.track_title1);
        option2View = (ImageView) findViewById(R.id.search_list);
        option3View = (ImageView) findViewById(R.id.search_user_list_item);
        optionViews[0] = option1View;
        optionViews[1] = option2View;
        optionViews[2] = option3View;
        // 设置选项条目的事件监听器
        findViewById(R.id.robot_item_statistical).setOnClickListener(new StatResetClickListener(this));
        findViewById(R.id.track_title2).setOnClickListener(new EditStatisticalOneListener(this));
        findViewById(R.id.id_appbarlayout).setOnClickListener(new EditStatisticalTwoListener(this));
        // 设置保存按钮的监听器
        findViewById(R.id.submit).setOnClickListener(new StatisticalSaveListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_dialog_singlechoice_material);
        setupToolbar();
        bindViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadUser(targetUserId);
        // The stored code is a numeric string parsed to the index, e.g. "1" selects the
        // fifteen-day option.
        statisticalLevel = Integer.valueOf(selectedUser.getStatistical());
        selectView(statisticalLevel);
    }
}
