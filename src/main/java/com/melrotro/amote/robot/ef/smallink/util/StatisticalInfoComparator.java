/*
 * Orders StatiscalInfo entries by getValue in descending order by swapping the operands, so values
 * 3 and 7 sort as 7, 3. A non-StatiscalInfo argument throws ClassCastException.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.melrotro.amote.robot.ef.smallink.entity.StatiscalInfo;

import java.util.Comparator;

public class StatisticalInfoComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        StatiscalInfo s1 = (StatiscalInfo) lhs;
        StatiscalInfo s2 = (StatiscalInfo) rhs;

        //降序
        return (Integer.valueOf(s2.getValue()).compareTo(Integer.valueOf(s1.getValue())));
    }
}
