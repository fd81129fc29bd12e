/*
 * Shared string constants that name the keys for a category's id, name, count and two group
 * values.
 */
package com.melrotro.amote.robot.haitiandi;

public class CategoryKeys {
    public static String classIdKey = "classId";
    public static String catNameKey = "cat_name";
    public static String catCountKey = "cat_count";
    public static String catGroup1Key = "catgroy1";
    public static String catGroup2Key = "catgroy2";
}
