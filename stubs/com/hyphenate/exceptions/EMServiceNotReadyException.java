// Stand-in for the Hyphenate chat SDK's EMServiceNotReadyException (com.hyphenate.exceptions),
// which no registry serves. Thrown by makeVideoCall/makeVoiceCall while not connected to the
// chat service.
package com.hyphenate.exceptions;

public class EMServiceNotReadyException extends HyphenateException {
    public EMServiceNotReadyException(String message) {
        super(201, message);
    }
}
