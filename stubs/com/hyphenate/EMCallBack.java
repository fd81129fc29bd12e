// Stand-in for the Hyphenate chat SDK's EMCallBack (com.hyphenate), which no registry serves.
// Result of an asynchronous SDK call (login, logout, a message send); the stand-in calls it on its
// own service thread, never on the caller's.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
