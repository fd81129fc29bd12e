/*
 * Captures the generic type List of MyAudioContents so Gson can build a typed list from a JSON
 * array; holds its creating callback in outer.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AudioContentsTypeToken extends TypeToken<List<MyAudioContents>> {
    final AudioListCallback outer;

    AudioContentsTypeToken(AudioListCallback audioListCallback) {
        this.outer = audioListCallback;
    }
}
