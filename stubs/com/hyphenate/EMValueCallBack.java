// Stand-in for the Hyphenate chat SDK's EMValueCallBack (com.hyphenate), which no registry serves.
// Result carrying a value; in this app only our own code calls it.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
