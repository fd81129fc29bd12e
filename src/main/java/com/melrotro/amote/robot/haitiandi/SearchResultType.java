/*
 * Captures the List<MyAudioContents> generic type through its superclass, so Gson can read it from
 * getType().
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchResultType extends TypeToken<List<MyAudioContents>>{
	final SearchCallback owner ;

	SearchResultType (SearchCallback searchCallback) {
		this.owner = searchCallback;
	}
}
