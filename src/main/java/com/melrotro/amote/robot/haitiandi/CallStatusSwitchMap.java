/*
 * Builds a lookup table from each CallStatus ordinal to a case number, so a switch over call
 * states can index this array by ordinal. Any ordinal that no entry assigns keeps the value 0.
 */
package com.melrotro.amote.robot.haitiandi;

/**
 * Maps each CallStatus ordinal to a fixed case number from 1 to 8.
 */
class CallStatusSwitchMap {

    /**
     * Sized to the number of CallStatus values, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState = new int[CallStatus.values().length];

    static
    {
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant leaves
        // only that slot at 0 and the remaining entries are still filled.
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.REFUESD.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.BEREFUESD.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror3) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.BUSY.ordinal()] = 5;
        } catch (NoSuchFieldError nosuchfielderror4) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.NORESPONSE.ordinal()] = 6;
        } catch (NoSuchFieldError nosuchfielderror5) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.UNANSWERED.ordinal()] = 7;
        } catch (NoSuchFieldError nosuchfielderror6) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallStatus.VERSION_NOT_SAME.ordinal()] = 8;
        } catch (NoSuchFieldError nosuchfielderror7) {
        }
    }
}
