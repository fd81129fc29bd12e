package com.melrotro.amote.robot.haitiandi;

/**
 * Maps each CallState ordinal to a fixed case number from 1 to 8.
 */
class CallStatusSwitchMap {

    /**
     * Sized from values() so every ordinal has a slot. CANCED gets no entry and stays 0.
     */
    static final int[] $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState = new int[CallState.values().length];

    static
    {
        // A constant missing at run time throws NoSuchFieldError, and its slot is then left at 0
        // rather than failing class loading.
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.REFUESD.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.BEREFUESD.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror3) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.BUSY.ordinal()] = 5;
        } catch (NoSuchFieldError nosuchfielderror4) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.NORESPONSE.ordinal()] = 6;
        } catch (NoSuchFieldError nosuchfielderror5) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.UNANSWERED.ordinal()] = 7;
        } catch (NoSuchFieldError nosuchfielderror6) {
        }
        try {
            $SwitchMap$com$melrotro$amote$robot$ef$haitiandi$CallState[CallState.VERSION_NOT_SAME.ordinal()] = 8;
        } catch (NoSuchFieldError nosuchfielderror7) {
        }
    }
}
