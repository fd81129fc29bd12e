/*
 * Maps each CallState ordinal to a case number from 1 to 10, so a switch can pick its case from
 * the ordinal without depending on the enum's declared order. Each slot is filled in its own try
 * block. If a constant is missing from CallState at run time, the NoSuchFieldError is caught, that
 * slot stays 0, and the remaining slots are still filled.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener.CallState;

// Ordinal lookup table for switching on CallState
class CallStateOrdinalMap {
    /**
     * Sized from CallState.values() when the class loads, so every ordinal has a slot; a slot
     * still at 0 matches no case.
     */
    static final int[] $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState = new int[CallState.values().length];

    static {
        try {
            // For example, if CONNECTING has ordinal 0, slot 0 holds 1.
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.ACCEPTED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.NETWORK_UNSTABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.NETWORK_NORMAL.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.VIDEO_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.VIDEO_RESUME.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.VOICE_PAUSE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.VOICE_RESUME.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            // DISCONNNECTED keeps the SDK's spelling and must match the enum constant exactly.
            $SwitchMap$com$hyphenate$chat$EMCallStateChangeListener$CallState[CallState.DISCONNNECTED.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
    }
}
