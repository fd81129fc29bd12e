/*
 * Formats a byte count as B, KB, MB or GB using 1024-based units.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

/**
 * 字节数转换为可读大小的工具类
 */
public class SizeFormatter {

    /**
     * Values above 100 in KB or MB drop the decimal: 1536 bytes gives 1.5 KB, 157286400 gives 150
     * MB, 500 gives 500 B, and GB always keeps one decimal. String.format uses the default locale,
     * so the decimal mark can differ.
     */
    public static String formatSize(long byteSize) {
        final long oneMb = 1024 * 1024;
        final long oneGb = oneMb * 1024;
        String displaySize = "";
        if (byteSize >= oneGb) {
            float temp = ((float) byteSize) / oneGb;
            String fmt = "%.1f GB";
            displaySize = String.format(fmt, temp);
        } else if (byteSize >= oneMb) {
            float temp = ((float) byteSize) / oneMb;
            String fmt;
            if (temp > 100) {
                fmt = "%.0f MB";
            } else {
                fmt = "%.1f MB";
            }
            displaySize = String.format(fmt, temp);
        } else if (byteSize >= 1024) {
            float temp = ((float) byteSize) / 1024;
            String fmt;
            if (temp > 100) {
                fmt = "%.0f KB";
            } else {
                fmt = "%.1f KB";
            }
            displaySize = String.format(fmt, temp);
        } else {
            String fmt = "%d B";
            displaySize = String.format(fmt, byteSize);
        }
        return displaySize;
    }
}
