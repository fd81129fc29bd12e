/*
 * Shows a ViewPager of call pages, at most one, for the default robot when that robot is among the
 * chat contacts. The fragment must be attached to MainActivity. onActivityCreated creates the
 * lists. onStart loads the contacts and then builds the adapter over the same fragments list.
 * refresh later repeats the load on the UI thread through RefreshRunnable.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.ChatHelper;
import com.melrotro.amote.robot.haitiandi.MainActivity;
import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CallViewPagerFragment extends Fragment {

    private ViewPager viewPager = null;
    CallPagerAdapter adapter;
    private List<EaseUser> users;
    public List<Fragment> fragments;
    private MainActivity activity;

    public CallViewPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_call_viewpager, container, false);
    }

    public void refresh() {
        Logger.error("refresh");
        try {
            // If the fragment is detached, getActivity() returns null. The exception is caught and
            // logged, and no refresh runs.
            getActivity().runOnUiThread(new RefreshRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("refresh Exception=" + e.getMessage());
        }
    }

    /**
     * 重新加载默认机器人的联系人页面，并按用户名排序
     */
    final void loadContacts() {
        users.clear();
        if (adapter != null) {
            // Runs before fragments.clear() because the adapter holds this same list object, and
            // the old pages must leave the child FragmentManager first.
            adapter.updateFragments(fragments);
        }
        fragments.clear();
        Map<String, EaseUser> users1 = ChatHelper.getInstance().getContacts();
        String defalutRobotId = AppPrefs.getInstance().getDefaultRobot();
        // If the default robot id is not a contact, both lists stay empty and the pager shows no
        // pages.
        if (users1.containsKey(defalutRobotId)) {
            EaseUser user = users1.get(defalutRobotId);
            users.add(user);
            CallFragment f = new CallFragment();
            fragments.add(f);
        }
        // users holds at most one entry here, so the sort leaves it unchanged.
        Collections.sort(users, new UserNameComparator(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewPager = (ViewPager) getView().findViewById(R.id.viewpager);

        users = new ArrayList<EaseUser>();
        fragments = new ArrayList<Fragment>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MainActivity throws ClassCastException here.
        activity = (MainActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();

        // onActivityCreated has already created the lists before onStart. On the first start the
        // adapter is still null, so loadContacts skips the fragment removal.
        loadContacts();

        adapter = new CallPagerAdapter(this, getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
    }

}
