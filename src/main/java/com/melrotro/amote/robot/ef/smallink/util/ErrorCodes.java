/*
 * Translates numeric chat-SDK error codes into Chinese user messages from a static table grouped
 * by hundreds. The groups are 1xx for appkey, user, password and URL, 2xx account state, 3xx
 * server, 4xx files, 5xx messages, 6xx groups and 7xx chat rooms.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodes {

    /**
     * Static, yet filled only by the constructor: getErrorMessage constructs an ErrorCodes
     * when it is still null.
     */
    private static Map<Integer, String> messages;

    public ErrorCodes() {
        // Each construction replaces the shared static map with a freshly filled one, so instances
        // hold no state of their own.
        messages = new HashMap<Integer, String>();

        messages.put(0, "无错误");
        messages.put(1, "一般错误，未细分的错误一般通过此errorcode抛出来");
        messages.put(2, "网络异常");
        messages.put(100, "appkey不正确");
        messages.put(101, "用户不正确");
        messages.put(102, "密码不正确");
        messages.put(103, "url不正确");
        messages.put(200, "用户已登录");
        messages.put(201, "用户未登录");
        messages.put(202, "用户账号或密码错误");
        messages.put(203, "用户已经存在");
        messages.put(204, "不存在此用户");
        messages.put(205, "参数不合法");
        messages.put(206, "账户在另外一台设备登录");
        messages.put(207, "账户被删除");
        messages.put(208, "注册失败");
        messages.put(209, "更新用户信息失败");
        messages.put(210, "绑定设备token失败");
        messages.put(211, "解绑设备token失败");
        messages.put(300, "无法访问到服务器");
        messages.put(301, "等待服务器响应超时");
        messages.put(302, "服务器繁忙");
        messages.put(303, "未知的server异常");
        messages.put(400, "文件不存在");
        messages.put(401, "文件不合法");
        messages.put(402, "文件上传失败");
        messages.put(403, "文件下载失败");
        messages.put(500, "消息不合法");
        messages.put(501, "消息内容包含非法或敏感词");
        messages.put(502, "消息发送过快，触发限流");
        messages.put(503, "消息加解密错误");
        messages.put(600, "群id不正确");
        messages.put(601, "已经加入的群组");
        messages.put(602, "尚未加入此群组");
        messages.put(603, "群组权限不够");
        messages.put(604, "群成员已满");
        messages.put(605, "群组不存在");


        messages.put(700, "聊天室id不正确");
        messages.put(701, "已经在此聊天室里");
        messages.put(702, "尚未加入此聊天室");
        messages.put(703, "聊天室权限不够");
        messages.put(704, "聊天室成员已满");
        messages.put(705, "聊天室不存在");

        // Codes 800 to 804 all map to the same unknown-error text that getErrorMessage returns for
        // absent codes, so callers cannot tell them apart from unlisted codes.
        messages.put(800, "未知错误");
        messages.put(801, "未知错误");
        messages.put(802, "未知错误");
        messages.put(803, "未知错误");
        messages.put(804, "未知错误");
    }

    public static String getErrorMessage(int errorCode) {
        if (messages == null) {
            new ErrorCodes();
        }
        // Lookup by boxed code: for example, 206 returns the logged-in-on-another-device message,
        // and 999 falls through to the unknown-error text.
        if (messages.containsKey(errorCode)) {
            return messages.get(errorCode).toString();
        }
        return "未知错误";
    }
}
