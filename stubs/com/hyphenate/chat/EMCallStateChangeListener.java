// Stand-in for the Hyphenate chat SDK's EMCallStateChangeListener (com.hyphenate.chat), which no
// registry serves. Hears the state of the current call, told on the service thread. CallState and
// CallError are nested here because our listeners use them unqualified (DISCONNNECTED is spelled
// as our switch labels spell it). ERROR_NONE is what the stand-in gives for an ordinary hang-up.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, NETWORK_UNSTABLE, NETWORK_NORMAL,
        VIDEO_PAUSE, VIDEO_RESUME, VOICE_PAUSE, VOICE_RESUME, DISCONNNECTED
    }

    enum CallError {
        ERROR_NONE, REJECTED, ERROR_TRANSPORT, ERROR_INAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE,
        ERROR_LOCAL_VERSION_SMALLER, ERROR_PEER_VERSION_SMALLER, ERROR_NO_DATA
    }

    void onCallStateChanged(CallState callState, CallError error);
}
