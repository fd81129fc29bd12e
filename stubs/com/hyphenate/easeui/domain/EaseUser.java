// Stand-in for the EaseUI kit's EaseUser (com.hyphenate.easeui.domain), which no registry serves.
// A contact as this app keeps it: the chat account plus the robot's profile fields that our
// UserDao stores in its "uers" table. Not final: our RobotUser extends it.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;
    private String initialLetter;
    private String relation;
    private String ip;
    private String birthday;
    private String age;
    private String sex;
    private String statistical;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatistical() {
        return statistical;
    }

    public void setStatistical(String statistical) {
        this.statistical = statistical;
    }
}
