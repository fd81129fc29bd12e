/*
 * Hosts a ViewPager whose pages come from the default robot stored in AppPrefs2. If that robot is
 * in ChatHelper's contact cache, one RobotDetailFragment page is added; otherwise the pager is
 * empty. onActivityCreated must run before reloadFragments, because it creates the users and
 * fragments lists. onStart reloads the list and installs a fresh RobotPagerAdapter each time.
 * refreshPages lets callers rebuild the pages through PagerRefreshRunnable on the UI thread.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.control.smallink.ChatHelper;
import com.melrotro.amote.robot.control.smallink.MainActivity;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs2;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RobotPagerFragment extends Fragment {

    private ViewPager viewPager = null;
    private List<EaseUser> users;
    public List<Fragment> fragments;
    RobotPagerAdapter pagerAdapter;
    private MainActivity mainActivity;

    final void reloadFragments() {
        users.clear();
        // Old fragments are removed from the child manager before the shared list is cleared. On
        // the first onStart pagerAdapter is still null, so nothing is removed.
        if (pagerAdapter != null) {
            pagerAdapter.updateFragments(fragments);
        }
        fragments.clear();
        Map<String, EaseUser> contactCache = ChatHelper.getInstance().getContactCache();
        AppPrefs2 appPrefs = new AppPrefs2(getActivity());
        String robotId = appPrefs.getDefaultRobot();
        // A default robot missing from the cache yields zero pages, so users and fragments each
        // hold at most one entry after a reload.
        if (contactCache.containsKey(robotId)) {
            EaseUser rootUser = contactCache.get(robotId);
            users.add(rootUser);
            RobotDetailFragment fragment = new RobotDetailFragment();
            fragments.add(fragment);
        }
        Collections.sort(users, new UsernameComparator(this));
    }

    public void refreshPages() {
        Logger.error("refresh");
        try {
            getActivity().runOnUiThread(new PagerRefreshRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("refresh Exception=" + e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.error("onActivityCreated...............");
        viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        users = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.error("onStart............");
        reloadFragments();
        // A new adapter is built on every start around the same fragments list that
        // reloadFragments has just filled.
        pagerAdapter = new RobotPagerAdapter(this,getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }
}
