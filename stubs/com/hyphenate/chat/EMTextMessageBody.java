// Stand-in for the Hyphenate chat SDK's EMTextMessageBody (com.hyphenate.chat), which no registry
// serves. Body of a text message. getMessage() is for the EaseUI stand-in's message digest.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
