/*
 * Holds one invitation or application record: who sent it, when, an optional group id, name and
 * inviter, a reason, and a status. The class only stores values and does no checking of its own.
 */
package com.melrotro.amote.robot.ef.haitiandi.domain;

/**
 * Invite message
 * 
 */
public class InviteMessage {
    private int id;
    private String from;
    /**
     * The time is stored exactly as set; this class does not convert it or check its unit.
     */
    private long time;
    private String groupId;
    private String groupName;
    private String reason;
    private String groupInviter;

    public String getGroupInviter() {
        return groupInviter;
    }

    public void setGroupInviter(String groupInviter) {
        this.groupInviter = groupInviter;
    }

    /**
     * status stays null until setStatus is called, so code that reads it must handle an unset
     * record.
     */
    private InviteMesageStatus status;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getReason() {
        return reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The BE-prefixed values appear to describe what the other side did, while AGREED and REFUSED
     * describe the local user's answer. The three group values are documented separately below.
     */
    public enum InviteMesageStatus {
        BEINVITEED,
        BEREFUSED,
        BEAGREED,
        BEAPPLYED,
        AGREED,
        REFUSED,
        /** 群邀请给别人（非自己） **/
        GROUPINVITATION,
        /** 自己接受入群邀请 **/
        GROUPINVITATION_ACCEPTED,
        /** 自己拒绝入群邀请 **/
        GROUPINVITATION_DECLINED
    }

}
