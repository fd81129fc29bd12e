/*
 * Gson type token for ArrayList<StatiscalInfo>, which lets MessageListener deserialize a JSON
 * array into that generic list type.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.entity.StatiscalInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StatiscalInfoTypeToken
        extends TypeToken<ArrayList<StatiscalInfo>> {

    final MessageListener listener;

    StatiscalInfoTypeToken(MessageListener messagelistener) {
        super();
        listener = messagelistener;
    }
}
