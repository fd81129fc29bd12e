// Stand-in for the Hyphenate chat SDK's HyphenateException (com.hyphenate.exceptions), which no
// registry serves. Checked failure of a blocking SDK call, with the service's error code (the codes
// our ErrorCodes table knows: 202 bad password, 203 user exists, 204 no such user, ...).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
