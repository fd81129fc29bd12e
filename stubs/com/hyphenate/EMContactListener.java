// Stand-in for the Hyphenate chat SDK's EMContactListener (com.hyphenate), which no registry
// serves. Friend events of the logged-in account, told on the service thread.
package com.hyphenate;

public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);

    void onContactInvited(String username, String reason);

    void onContactAgreed(String username);

    void onContactRefused(String username);
}
