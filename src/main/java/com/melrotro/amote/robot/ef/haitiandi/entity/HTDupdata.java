/*
 * Wraps a single HTDdata update record behind a getter and setter.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

public class HTDupdata {
    HTDdata update;

    public HTDdata getUpdate() {
        return update;
    }

    public void setUpdate(HTDdata update) {
        this.update = update;
    }
}
