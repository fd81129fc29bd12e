/*
 * Sorts keys of OpenUdidManager's counts map so higher counts come first.
 */
package com.melrotro.amote.robot.ef.haitiandi.partner;

import java.util.Comparator;

// Orders keys by their count in descending order.
class CountComparator implements Comparator {

    CountComparator(OpenUdidManager openUdidManager) {
        this.openUdidManager = openUdidManager;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        // A smaller first count returns 1, a larger one -1, equal counts 0; e.g. counts 3 and 5
        // give 1.
        if (openUdidManager.counts.get(obj).intValue() < openUdidManager.counts.get(obj1).intValue()) {
            return 1;
        }
        return openUdidManager.counts.get(obj).intValue() != openUdidManager.counts.get(obj1).intValue() ? -1 : 0;
    }

    final OpenUdidManager openUdidManager;
}
