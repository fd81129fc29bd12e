/*
 * Captures the generic type List<MyCats> so Gson can read it, and keeps a reference to the
 * CatsCallBack that created it.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.entity.MyCats;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CatsTypeToken extends TypeToken<List<MyCats>> {
	final CatsCallBack outer;

	CatsTypeToken(CatsCallBack catscallback) {
		super();
		outer = catscallback;
	}
}
