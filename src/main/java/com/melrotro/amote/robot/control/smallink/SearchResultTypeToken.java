/*
 * Captures the generic type List<MyAudioContents> so Gson can read it, and keeps a reference to
 * the SearchResultCallBack that created it.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchResultTypeToken extends TypeToken<List<MyAudioContents>> {
	final SearchResultCallBack outer;

	SearchResultTypeToken(SearchResultCallBack searchresultcallback) {
		super();
		outer = searchresultcallback;
	}
}
