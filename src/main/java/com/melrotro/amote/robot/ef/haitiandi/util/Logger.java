/*
 * Static logging used across the app: debug, info and error each compare their level with the
 * threshold, then either print through Android's Log with a caller prefix or, while fileLogging is
 * true (its starting value), append a timestamped line to log.txt in the application's external
 * cache directory. Both message builders read the stack frame two levels up to name the calling
 * file, method and line, so they only report the right caller when invoked directly from debug,
 * info or error.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.util.Log;

import com.melrotro.amote.robot.haitiandi.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    // 最低输出级别：1 调试，2 信息，4 错误；0 表示全部输出
    private static byte level = 0;
    public static String tag = "7059HTD";
    private static boolean fileLogging = true;

    /**
     * 构造日志信息
     *
     * @param levelLabel 日志级别标签
     * @param msg        消息
     * @return
     */
    protected static String buildLogMessage(String levelLabel, String msg) {
        // Frame 0 is this method, frame 1 is debug, info or error, and frame 2 is the code that
        // called the logger.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
        Date now = new Date(System.currentTimeMillis());
        String datestr = sdf.format(now);
        // Builds a line shaped like "[yyyy/MM/dd HH:mm:ss.SSS E/7059HTD/(Foo.java bar:42)]  msg".
        sb.append(datestr).append(" ").append(levelLabel).append("/").append(tag).append("/");
        sb.append("(").append(caller.getFileName()).append(" ").append(caller.getMethodName()).append(":").append(caller.getLineNumber()).append(")");
        sb.append("]  ").append(msg);
        return sb.toString();
    }


    public static void debug(String msg) {
        if (1 >= level) {
            if (!fileLogging) {
                Log.d(tag, buildCallerMessage(msg));
            } else {
                msg = buildLogMessage("D", msg);
                writeToFile(msg);
            }
        }
    }

    public static void info(String msg) {
        if (2 >= level) {
            if (!fileLogging) {
                Log.i(tag, buildCallerMessage(msg));
            } else {
                msg = buildLogMessage("I", msg);
                writeToFile(msg);
            }
        }
    }

    public static void error(String msg) {
        if (4 >= level) {
            if (!fileLogging) {
                Log.e(tag, buildCallerMessage(msg));
            } else {
                msg = buildLogMessage("E", msg);
                writeToFile(msg);
            }
        }

    }

    /**
     * 构造调用者的日志信息
     *
     * @param msg
     * @return
     */
    protected static String buildCallerMessage(String msg) {
        // Same frame depth as buildLogMessage, so the caller is the code that called debug, info
        // or error.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(caller.getMethodName());
        sb.append("(").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(")");
        sb.append("] ").append(msg);
        return sb.toString();
    }

    public static void writeToFile(String content) {
        OutputStreamWriter writer = null;
        FileOutputStream out = null;
        try {
            // getExternalCacheDir returns null when shared storage is unavailable; the resulting
            // exception lands in the catch and that message is lost.
            String path = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath();
            File folder = new File(path);//log文件夹路径
            if (!folder.exists()) {
                folder.mkdir();
            }
            File file = new File(folder, "log.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append mode keeps earlier lines; the file is opened and closed once per message.
            out = new FileOutputStream(file, true);
            writer = new OutputStreamWriter(out);
            writer.write(content + "\n");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
