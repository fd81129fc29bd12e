package com.melrotro.amote.robot.ef.haitiandi.entity;

/**
 * Reply of checkNewVersion: data.update holds the new version, when there is one.
 */
public class HTDupdatainfo {
    HTDupdata data;

    public HTDupdata getData() {
        return data;
    }
}
