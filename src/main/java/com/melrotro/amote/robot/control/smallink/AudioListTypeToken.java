/*
 * Supplies Gson with the full generic type List<MyAudioContents> for AudioListCallback's parsing.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken is what lets the element type survive erasure and be read at run time.
 */
class AudioListTypeToken extends TypeToken<List<MyAudioContents>>{
            final AudioListCallback owner;

            AudioListTypeToken(AudioListCallback owner)
            {
                this.owner = owner;
            }
        }
