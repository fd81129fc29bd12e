package com.melrotro.amote.robot.ef.haitiandi.entity;

/**
 * Reply of DescribeVodInfo: a message and the data with totalCount and fileSet.
 */
public class HTDvideoJsonObject {
    String message;
    HTDvideoDataJsonObject data;

    public String getMessage() {
        return message;
    }

    public HTDvideoDataJsonObject getData() {
        return data;
    }
}
