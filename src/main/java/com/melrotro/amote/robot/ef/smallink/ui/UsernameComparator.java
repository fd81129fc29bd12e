/*
 * Comparator that orders EaseUser entries by username in natural String order. RobotPagerFragment
 * uses it to sort its user list after each reload.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class UsernameComparator implements Comparator {
    final RobotPagerFragment fragment;

    UsernameComparator(RobotPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareUsernames((EaseUser) o1, (EaseUser) o2);
    }

    public int compareUsernames(EaseUser o1, EaseUser o2) {
        return o1.getUsername().compareTo(o2.getUsername());
    }
}
