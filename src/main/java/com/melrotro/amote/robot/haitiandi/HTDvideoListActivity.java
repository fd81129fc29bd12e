/*
 * Shows the video list of one class, loaded page by page from VodApi into a CustomListView.
 * onCreate builds the views and the adapter, then requests the first page. Responses arrive in
 * HTDvideoAjaxCallback, and load-more gestures go to VideoLoadMoreListener. The loading, error and
 * empty views are base-class fields, and a tap on the empty view goes to
 * HTDvideoRefreshClickListener.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.adapter.VideoListAdapter;
import com.melrotro.amote.robot.ef.haitiandi.api.VodApi;
import com.melrotro.amote.robot.haitiandi.base.BaseResActivity;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDinfoJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the videos of the class passed in the "HTDinfoJsonObject" extra, 20 a page (load-more asks
 * the next page). Without that extra, no request is made.
 */
public class HTDvideoListActivity extends BaseResActivity {

	VideoListAdapter videoAdapter = null;
	/** The videos of the pages loaded so far; pageIndex pages of 20 are in. */
	final List<Object> videos = new ArrayList<Object>();

	/** Opens the video list of a class, titled with the class's name. */
	public static Intent intentFor(Context context, HTDinfoJsonObject info) {
		Intent intent = new Intent(context, HTDvideoListActivity.class);
		intent.putExtra("HTDinfoJsonObject", info);
		// The class name travels as "classTitle" next to the object; initToolbar titles the screen
		// with the classTitle field.
		intent.putExtra("classTitle", info.getName());
		return intent;
	}

	final void loadVideoList() {
		HTDinfoJsonObject jsonData = getIntent().getParcelableExtra("HTDinfoJsonObject");
		if (jsonData != null) {
			String clsid = jsonData.getId();
			// Page numbers are sent 1-based: with pageIndex 0, the call asks for page "1" with a
			// size of "20".
			VodApi.getInstance().queryVodInfo(clsid, "1", "" + (pageIndex + 1), "20", new HTDvideoAjaxCallback(HTDvideoListActivity.this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_list);
		initToolbar();
		initViews();
		// The adapter is created before the request, so it exists before any response can arrive.
		videoAdapter = new VideoListAdapter(this, null);
		loadVideoList();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle(classTitle);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new HTDvideoBackClickListener(HTDvideoListActivity.this));
	}

	public void initViews() {
		loadingView = findViewById(R.id.refresh_progress);
		errorView = findViewById(R.id.refreshview);
		emptyView = findViewById(R.id.refreshbut);
		errorText = (TextView) findViewById(R.id.error);
		emptyView.setOnClickListener(new HTDvideoRefreshClickListener(HTDvideoListActivity.this));
		listView = (CustomListView) findViewById(R.id.listview);
		// Only pull-up loading is enabled and pull-to-refresh is off, so further pages come
		// through load-more alone.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new VideoLoadMoreListener(HTDvideoListActivity.this));
		listView.setOnItemClickListener(new HTDvideoItemClickListener(HTDvideoListActivity.this));
	}
}
