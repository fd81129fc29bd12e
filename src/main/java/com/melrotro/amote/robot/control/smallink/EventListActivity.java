/*
 * Lists the reminder events stored for the target robot, sorted by EventDateComparator. onStart
 * loads a sorted copy from ContactStore into events, and onResume, which follows it, hands that
 * list to the adapter. Item taps, long presses, the add button and the delete dialog are handled
 * by listener classes that get this activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.EventAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.smallink.datadb.Eventdb;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventListActivity extends BaseUserActivity{

    List<Eventdb> events = null;
    private ListView listView3;
    EventAdapter adapter3 = null;

    void confirmDelete(final Eventdb event) {
        // Cancel goes on the positive slot with EventListDismissListener; OK goes on the negative
        // slot, whose listener gets both the dialog and the event.
        GenericDialog alertDialog = new GenericDialog(EventListActivity.this);
        alertDialog.setTitle("删除事件提醒");
        alertDialog.setMessage(event.getTitle() + "?");
        // 取消和确定按钮的事件监听器
        alertDialog.setPositiveButton(getString(R.string.Cancel),new EventListDismissListener(this, alertDialog) );
        alertDialog.setNegativeButton(getString(R.string.Ok),new EventListDeleteListener(this, alertDialog, event));
        alertDialog.show();
    }

    // 读取当前用户的事件提醒的记录,放入list中,并将它按照时间排序
    final List<Eventdb> loadEvents(final String robotId) {
        // Returns null, not an empty list, when the store returns null; otherwise a new list
        // holding the stored events, sorted in place by EventDateComparator.
        List<Eventdb> list = new ArrayList<Eventdb>();
        // 从本地读取事件
        List<Eventdb> eventdbList = new ContactStore(EventListActivity.this).getEvents(robotId);
        if (eventdbList != null) {
            Logger.info("eventdbList " + eventdbList.size());
            list.addAll(eventdbList);
            Collections.sort(list,new EventDateComparator(this));
            return list;
        } else {
            return null;
        }
    }

    // 初始化toolbar
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(getString(R.string.Event_remind));
        this.a(toolbar);
        a().a(true);
        // 设置返回按钮的事件监听器
        toolbar.setNavigationOnClickListener(new EventListBackListener(this));
    }

    // 初始化View
    public void bindViews() {
        listView3 = (ListView) findViewById(R.id.history_event_list);
        // 设置条目的点击事件监听器
        listView3.setOnItemClickListener(new EventListItemClickListener(this));
        // 设置条目的长按事件监听器
        listView3.setOnItemLongClickListener(new EventListItemLongClickListener(this));
        // 设置添加事件按钮的事件监听器
        findViewById(R.id.new_btn).setOnClickListener(new EventListAddListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // The adapter starts with no data; it is attached to the list only once onResume has
        // events to give it.
        adapter3 = new EventAdapter(EventListActivity.this, null);
        setupToolbar();
        bindViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty or null list leaves the ListView as it was, so the previous contents stay
        // shown.
        if (events != null && events.size() > 0) {
            adapter3.setData(events);
            listView3.setAdapter(adapter3);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info("myId=" + currentUserId + " rorbotId =" + targetUserId);
        // Loaded in onStart so the list is re-read each time the screen returns, e.g. after adding
        // or editing an event.
        events = loadEvents(targetUserId);
    }

}
