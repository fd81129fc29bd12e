/*
 * Keys for the UserSettings value cache; SpakerOn is the key that isSpeakerOn uses.
 */
package com.melrotro.amote.robot.haitiandi;

enum PreferenceKey {
    VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn, DisabledGroups, DisabledIds;
}
