/*
 * Base for screens that list audio items: it reads classId and classTitle from the intent and
 * switches among a list view, a loading view and an error view. The switching methods touch
 * listView, loadingView, errorView and errorText on the UI thread, so a subclass must assign all
 * four before calling them.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.adapter.AudioListAdapter;
import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.haitiandi.entity.MyCats;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.util.List;

public abstract class BaseResActivity extends BaseActivity {

    protected String classId;
    public String searchKey;
    public String extra;
    protected String classTitle;
    public boolean hasMore;
    /**
     * Paging state for subclasses: pages of 30 items, starting at index 0.
     */
    public int pageSize = 30;
    public int pageIndex = 0;

    protected MyCats cats;
    protected View emptyView;
    public View loadingView;
    public View errorView;
    public TextView errorText;

    public List<MyAudioContents> audioContents;
    public AudioListAdapter adapter;
    public MyAudioContents currentAudio;
    public CustomListView listView = null;

    public void showError(String error) {
        // Unlike the other switches, this posts through a new Handler on the calling thread's
        // looper and applies after 200 ms. The message code 100 is never read by the handler.
        new ShowErrorHandler(this, error).sendEmptyMessageDelayed(100, 200);
    }

    public void showLoading() {
        runOnUiThread(new ShowLoadingRunnable(this));
    }

    public void showList() {
        runOnUiThread(new ShowListRunnable(this));
    }

    public void hideAll() {
        runOnUiThread(new HideAllRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classId = getIntent().getStringExtra("classId");
        classTitle = getIntent().getStringExtra("classTitle");
        Logger.info("classId=" + classId + ",classTitle:" + classTitle);
    }
}
