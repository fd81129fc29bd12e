package com.melrotro.amote.robot.ef.haitiandi.entity;

/**
 * Reply of DescribeVodPlayUrls: status "1" means OK, data holds the playSet.
 */
public class HTDvidoplayObject {
    String status;
    HTDplaySet data;

    public String getStatus() {
        return status;
    }

    public HTDplaySet getData() {
        return data;
    }
}
