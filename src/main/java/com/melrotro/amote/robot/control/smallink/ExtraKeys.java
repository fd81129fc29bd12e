/*
 * Intent extra key names for passing category data between activities; AudioItemClickListener puts
 * values under catGroup1 and catGroup2.
 */
package com.melrotro.amote.robot.control.smallink;

public class ExtraKeys {
    public static String catId = "cat_id";

    public static String catName = "cat_name";

    public static String catCount = "cat_count";

    public static String catGroup1 = "catgroy1";

    public static String catGroup2 = "catgroy2";
}
