/*
 * A TypeToken subclass whose getType() yields List<JSONObject>. Gson needs this to keep the list's
 * element type when PlayListHttpCallback parses the playlist.
 */
package com.melrotro.amote.robot.haitiandi;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

class ChapterListTypeToken extends TypeToken<List<JSONObject>> {
	final PlayListHttpCallback callback;

	ChapterListTypeToken(PlayListHttpCallback paramCallback) {
		super();
		this.callback = paramCallback;
	}
}
