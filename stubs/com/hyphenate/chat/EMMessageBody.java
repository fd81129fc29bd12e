// Stand-in for the Hyphenate chat SDK's EMMessageBody (com.hyphenate.chat), which no registry
// serves. Common supertype of the bodies a message carries (command or text).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
