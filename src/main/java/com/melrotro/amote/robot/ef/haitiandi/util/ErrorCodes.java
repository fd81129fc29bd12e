/*
 * Maps numeric error codes to Chinese messages grouped by hundreds: general (0-2), credentials and
 * URL (100s), user account (200s), server (300s), file (400s), message (500s), group (600s), chat
 * room (700s) and unknown (800s). The table lives in a static map that only the constructor fills,
 * so getErrorMessage builds it lazily by constructing a throwaway instance on first use. Lookups
 * for codes absent from the table return the same unknown-error text that codes 800 to 804 map to.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码
 *
 */

public class ErrorCodes {

    /**
     * The map is static but filled only by the constructor; getErrorMessage creates an instance
     * if none has been made yet. Each new instance replaces the map.
     */
    private static Map<Integer, String> errorMessages;

    public ErrorCodes() {
        errorMessages = new HashMap<>();
        errorMessages.put(0, "无错误");
        errorMessages.put(1, "一般错误，未细分的错误一般通过此errorcode抛出来");
        errorMessages.put(2, "网络异常");


        errorMessages.put(100, "appkey不正确");
        errorMessages.put(101, "用户不正确");
        errorMessages.put(102, "密码不正确");
        errorMessages.put(103, "url不正确");

        errorMessages.put(200, "用户已登录");
        errorMessages.put(201, "用户未登录");
        errorMessages.put(202, "用户账号或密码错误");
        errorMessages.put(203, "用户已经存在");
        errorMessages.put(204, "不存在此用户");
        errorMessages.put(205, "参数不合法");
        errorMessages.put(206, "账户在另外一台设备登录");
        errorMessages.put(207, "账户被删除");
        errorMessages.put(208, "注册失败");
        errorMessages.put(209, "更新用户信息失败");
        errorMessages.put(210, "绑定设备token失败");
        errorMessages.put(211, "解绑设备token失败");

        errorMessages.put(300, "无法访问到服务器");
        errorMessages.put(301, "等待服务器响应超时");
        errorMessages.put(302, "服务器繁忙");
        errorMessages.put(303, "未知的server异常");


        errorMessages.put(400, "文件不存在");
        errorMessages.put(401, "文件不合法");
        errorMessages.put(402, "文件上传失败");
        errorMessages.put(403, "文件下载失败");

        errorMessages.put(500, "消息不合法");
        errorMessages.put(501, "消息内容包含非法或敏感词");
        errorMessages.put(502, "消息发送过快，触发限流");
        errorMessages.put(503, "消息加解密错误");

        errorMessages.put(600, "群id不正确");
        errorMessages.put(601, "已经加入的群组");
        errorMessages.put(602, "尚未加入此群组");
        errorMessages.put(603, "群组权限不够");
        errorMessages.put(604, "群成员已满");
        errorMessages.put(605, "群组不存在");

        errorMessages.put(700, "聊天室id不正确");
        errorMessages.put(701, "已经在此聊天室里");
        errorMessages.put(702, "尚未加入此聊天室");
        errorMessages.put(703, "聊天室权限不够");
        errorMessages.put(704, "聊天室成员已满");
        errorMessages.put(705, "聊天室不存在");

        errorMessages.put(800, "未知错误");
        errorMessages.put(801, "未知错误");
        errorMessages.put(802, "未知错误");
        errorMessages.put(803, "未知错误");
        errorMessages.put(804, "未知错误");

    }

    public static String getErrorMessage(int errorCode) {
        if (errorMessages == null) {
            // The new instance is discarded at once; only the constructor's side effect of
            // assigning the static map matters here.
            new ErrorCodes();
        }
        // Example: getErrorMessage(502) finds the rate-limit message, while getErrorMessage(999)
        // is not a key and falls to the else branch, returning the unknown-error text.
        if (errorMessages.containsKey(errorCode)) {
            return errorMessages.get(errorCode).toString();
        } else {
            return "未知错误";
        }
    }

}
