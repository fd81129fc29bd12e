// Stand-in for the Hyphenate chat SDK's EMOptions (com.hyphenate.chat), which no registry serves.
// The options our ChatHelper sets before init. acceptInvitationAlways is acted on (a friend
// invitation is then accepted at once instead of reported as onContactInvited); the others are
// kept as given.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private String gcmNumber;
    private String mipushAppId;
    private String mipushAppKey;
    private boolean chatroomOwnerLeave;
    private boolean deleteMessagesAsExitGroup;
    private boolean autoAcceptGroupInvitation;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setGCMNumber(String number) {
        gcmNumber = number;
    }

    public void setMipushConfig(String appId, String appKey) {
        mipushAppId = appId;
        mipushAppKey = appKey;
    }

    public void allowChatroomOwnerLeave(boolean value) {
        chatroomOwnerLeave = value;
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        deleteMessagesAsExitGroup = value;
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        autoAcceptGroupInvitation = value;
    }
}
