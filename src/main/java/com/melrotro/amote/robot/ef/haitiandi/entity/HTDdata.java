/*
 * A plain holder for an update record's download URL, latest version and upgrade message, with
 * public fields plus getters and setters; nothing here parses or checks them.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

public class HTDdata {
    public String download_url;
    public String last_version;
    public String upgrade_message;
    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getLast_version() {
        return last_version;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public String getUpgrade_message() {
        return upgrade_message;
    }

    public void setUpgrade_message(String upgrade_message) {
        this.upgrade_message = upgrade_message;
    }

}
