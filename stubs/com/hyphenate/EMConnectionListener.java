// Stand-in for the Hyphenate chat SDK's EMConnectionListener (com.hyphenate), which no registry
// serves. Hears the link to the chat service: onConnected after login, onDisconnected with a code
// (206 logged in elsewhere, 207 account removed) when a test makes the service drop it.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
