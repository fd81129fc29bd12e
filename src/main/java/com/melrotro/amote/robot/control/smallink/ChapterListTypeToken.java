/*
 * Gson type token for List<JSONObject>. ContentsLoadCallback uses it so fromJson can build that
 * generic list type; parent is only stored.
 */
package com.melrotro.amote.robot.control.smallink;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

class ChapterListTypeToken extends TypeToken<List<JSONObject>> {
    final ContentsLoadCallback parent;

    ChapterListTypeToken(ContentsLoadCallback contentsLoadCallback) {
        this.parent = contentsLoadCallback;
    }
}
