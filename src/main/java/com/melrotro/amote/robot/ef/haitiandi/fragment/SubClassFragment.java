/*
 * Lists the subclasses and video file sets of one category in a pull-to-load list.
 * onActivityCreated reads classId and classTitle from the arguments, wires the toolbar, the status
 * views and the list, then calls loadSubclass. loadSubclass shows the loading state and queries
 * VodApi with a ResourceCallback. fillItems flattens a response object into items, and showItems
 * binds items to the adapter. Loading and hiding are posted to the UI thread through runnables,
 * and messages appear through a delayed handler.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.haitiandi.SubClassActivity;
import com.melrotro.amote.robot.ef.haitiandi.adapter.VideoListAdapter;
import com.melrotro.amote.robot.ef.haitiandi.api.VodApi;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdataObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDsubclassObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SubClassFragment extends Fragment {

    Toolbar toolbar = null;
    CustomListView listView = null;
    private VideoListAdapter adapter = null;
    private List<Object> items = null;
    protected boolean loaded;
    protected View loadingView;
    protected View contentView;
    protected TextView errorView;
    protected View refreshButton;
    /**
     * Set from the arguments in onActivityCreated, and reused by RetryClickListener to reload the
     * same category.
     */
    String classId;

    public SubClassFragment() {
    }

    /**
     * A null response leaves items as it was. Otherwise a fresh list puts the subclasses first and
     * the file sets after them. For example, 3 subclasses and 5 file sets give 8 items, with the
     * subclasses at indexes 0–2. Both getters must return non-null lists, because their sizes are
     * read.
     */
    void fillItems(HTDdataObject obj) {
        if (obj != null) {
            items = new ArrayList<Object>();

            List<HTDsubclassObject> htDsubclassObjectList = obj.getSubclass();
            Logger.info("htDsubclassObjectList size:" + htDsubclassObjectList.size());
            for (HTDsubclassObject o : htDsubclassObjectList) {
                items.add(o);
            }

            List<HTDvideofileSet> htDvideofileSetList = obj.getFileSet();
            Logger.info("htDvideofileSetList size:" + htDvideofileSetList.size());
            for (HTDvideofileSet o : htDvideofileSetList) {
                items.add(o);
            }
        }
    }

    /**
     * Needs items to be non-null, so fillItems must already have run with a non-null object.
     */
    final void showItems() {
        // An empty result shows a message and turns off load-more, so the adapter is never bound
        // to an empty list.
        if (items.size() < 1) {
            showToast("没有找到内容");
            listView.setPullLoadEnable(false);
        } else {
            if (loaded) {
                adapter.notifyDataSetChanged();
            }

            // A short page means there is nothing more to load. For example, 12 items turn
            // pull-to-load off. With 20 or more it stays as onActivityCreated set it.
            if (items.size() < 20) {
                listView.setPullLoadEnable(false);
            }

            // The adapter is set on the list view again on every call, so the list redraws with
            // the new items.
            adapter.setItems(items);
            listView.setAdapter(adapter);
        }
    }


    public void showLoading() {
        try {
            getActivity().runOnUiThread(new ShowLoadingRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onActivityCreated and from RetryClickListener. Each call shows the loading state
     * before the request starts.
     */
    public void loadSubclass(String classId) {
        showLoading();
        VodApi.getInstance().queryVodClass(classId, new ResourceCallback(this));
    }

    public void hideLoading() {
        try {
            getActivity().runOnUiThread(new HideLoadingRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String text) {
        // Sends message what=100 after 200 ms to a handler that carries the text. The message
        // appears later, not during this call.
        new ErrorMessageHandler(this, text).sendEmptyMessageDelayed(100, 200L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info("onCreateView");
        View view = inflater.inflate(R.layout.subclass_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.info("onActivityCreated");
        Bundle arguments = getArguments();
        // The host must supply arguments, or getArguments() returns null and this line throws. A
        // missing "classId" leaves classId null.
        classId = arguments.getString("classId");
        adapter = new VideoListAdapter(getActivity(), null);
        toolbar = (Toolbar) getView().findViewById(R.id.id_toolbar);
        toolbar.setTitle(arguments.getString("classTitle"));
        ((SubClassActivity) getActivity()).setToolbar(toolbar);
        ((SubClassActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        loadingView = getView().findViewById(R.id.refresh_progress);
        contentView = getView().findViewById(R.id.refreshview);
        refreshButton = getView().findViewById(R.id.refreshbut);
        errorView = (TextView) getView().findViewById(R.id.error);
        // The retry listener sits on the refresh view (refreshview), so tapping it calls
        // loadSubclass again.
        contentView.setOnClickListener(new RetryClickListener(this));

        listView = (CustomListView) getView().findViewById(R.id.listview);
        // Load-more starts on. showItems turns it off when the result is empty or has fewer than
        // 20 items. Pull-to-refresh stays off.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new ScrollStateListener(this));
        listView.setOnItemClickListener(new SubItemClickListener(this));


        // Starts the first load once all views and listeners exist, so the loading runnables and
        // showItems have their views.
        loadSubclass(classId);
    }


}
