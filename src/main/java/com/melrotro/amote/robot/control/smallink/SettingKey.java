/*
 * Keys for the in-memory cache in AppSettings, one per cached setting or list.
 */
package com.melrotro.amote.robot.control.smallink;

enum SettingKey {
	VibrateAndPlayToneOn,
    VibrateOn,
    PlayToneOn,
    SpakerOn,
    DisabledGroups,
    DisabledIds
}
