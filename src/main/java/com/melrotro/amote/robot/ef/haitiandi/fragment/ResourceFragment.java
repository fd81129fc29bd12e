/*
 * Category picker. Each tile listener calls openCategory with a fixed id and title. openCategory
 * then chooses which activity to start.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.IQYActivity;
import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.haitiandi.SubClassActivity;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Grid of eight category tiles. Each tile opens its category by a fixed id.
 */
public class ResourceFragment extends Fragment {
	/**
	 * Created once per fragment instance and bound to it.
	 */
	protected AjaxCallBack callback = new ResourceCallBack(this);

	public ResourceFragment() {
		// Required empty public constructor
	}

    /**
     * Id "101" starts IQYActivity with no extras. Any other id, for example "103", starts
     * SubClassActivity with extras classId="103" and classTitle. These keys match the ones
     * SubClassFragment reads from its arguments.
     */
    final void openCategory(String cid,String ctitle) {
        if (TextUtils.equals("101",cid)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), IQYActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("classId",cid);
            intent.putExtra("classTitle",ctitle);
            intent.setClass(getActivity(), SubClassActivity.class);
            startActivity(intent);
        }
    }
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root takes no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_res, null, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached here because getView() is non-null only after onCreateView. Tiles
		// 1–7 map to ids 103, 102, 105, 106, 104, 100 and 101.
		getView().findViewById(R.id.grid_item_1).setOnClickListener(new StoryClickListener(this));

		getView().findViewById(R.id.grid_item_2).setOnClickListener(new NurseryRhymeClickListener(this));
		getView().findViewById(R.id.grid_item_3).setOnClickListener(new EnglishClickListener(this));

		getView().findViewById(R.id.grid_item_4).setOnClickListener(new ChineseClassicsClickListener(this));
        getView().findViewById(R.id.grid_item_5).setOnClickListener(new StudyClickListener(this));
        getView().findViewById(R.id.grid_item_6).setOnClickListener(new ScienceClickListener(this));
        getView().findViewById(R.id.grid_item_7).setOnClickListener(new AnimationClickListener(this));
        getView().findViewById(R.id.grid_item_8).setOnClickListener(new AudioClickListener(this));
    }

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
