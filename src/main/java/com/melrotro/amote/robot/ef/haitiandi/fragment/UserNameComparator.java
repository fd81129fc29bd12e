/*
 * Orders contacts by username in case-sensitive String order. compare never reads the stored
 * fragment.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class UserNameComparator implements Comparator<EaseUser> {
    final CallViewPagerFragment fragment;

    UserNameComparator(CallViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    public int compare(EaseUser o1, EaseUser o2) {
        return o1.getUsername().compareTo(o2.getUsername());
    }
}
