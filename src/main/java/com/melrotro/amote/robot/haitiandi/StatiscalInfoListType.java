/*
 * Subclass of Gson's TypeToken that captures ArrayList<StatiscalInfo>, so MessageListener can
 * deserialize the statistics array into that concrete list type.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.entity.StatiscalInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StatiscalInfoListType extends TypeToken<ArrayList<StatiscalInfo>> {
    final MessageListener listener;

    StatiscalInfoListType(MessageListener messageListener) {
        this.listener = messageListener;
    }
}
