/*
 * Computes whole years of age from a birth date against the current date, never returning less
 * than zero.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import java.util.Calendar;

/**
 * 年龄计算器
 *
 */

public class AgeCalculator {

    public static int calculateYears(int birthYear, int birthMonth, int birthDay) {
        int years;
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts January as 0, so birthMonth must use the same scale. Example:
        // current month 3, birthMonth 5, birth year ten years back gives 10 - 1 = 9, since the
        // birthday has not come yet.
        if (cal.get(Calendar.YEAR) >= birthYear) {
            if (cal.get(Calendar.MONTH) == birthMonth) {
                if (cal.get(Calendar.DAY_OF_MONTH) >= birthDay) {
                    years = cal.get(Calendar.YEAR) - birthYear;
                } else {
                    years = cal.get(Calendar.YEAR) - birthYear - 1;
                }
            } else {
                if (cal.get(Calendar.MONTH) > birthMonth) {
                    years = cal.get(Calendar.YEAR) - birthYear;
                } else {
                    years = cal.get(Calendar.YEAR) - birthYear - 1;
                }
            }
        } else {
            years = cal.get(Calendar.YEAR) - birthYear;
        }

        // A birth year in the future gives a negative difference, clamped here to 0.
        if (years < 0) {
            years = 0;
        }

        return years;
    }

}
