/*
 * Gson TypeToken whose getType() yields List<MyCats>, letting CatsCallBack deserialize the cats
 * array into MyCats objects.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import com.melrotro.amote.robot.ef.smallink.entity.MyCats;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CatsListType extends TypeToken<List<MyCats>> {
    final CatsCallBack callBack;

    CatsListType(CatsCallBack callback) {
        super();
        callBack = callback;
    }
}
