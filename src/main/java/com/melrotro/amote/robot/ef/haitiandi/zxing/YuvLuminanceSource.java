/*
 * Hands a rectangular crop of a one-byte-per-pixel brightness plane to ZXing. Rows are dataWidth
 * bytes long, and left, top, width and height pick the crop. getRow and getMatrix copy bytes out
 * of the shared array, and renderCroppedGreyscaleBitmap turns the same crop into an opaque grey
 * bitmap.
 */
package com.melrotro.amote.robot.ef.haitiandi.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class YuvLuminanceSource extends LuminanceSource {

    private final byte[] data;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    public YuvLuminanceSource(byte[] data, int dataWidth, int dataHeight,
            int left, int top, int width, int height) {
        super(width, height);
        // The right and bottom edges are checked, e.g. dataWidth 640 with left 100 and width 600
        // fails, since 700 > 640.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException(
                    "Crop rectangle does not fit within image data.");
        }

        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = data;
        // Index of the crop's top-left byte; each row then moves on by dataWidth, the full frame
        // stride, not by width.
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                // & 0xff turns the signed byte into 0–255, e.g. byte -1 becomes 255 and gives the
                // pixel 0xffffffff.
                int grey = yuv[inputOffset + x] & 0xff;
                // 亮度值复制到 R、G、B 三个通道，得到不透明的灰度像素
                pixels[outputOffset + x] = 0xff000000 | (grey * 0x010101);
            }
            inputOffset += dataWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop is the whole frame, the backing array itself is returned, so callers share
        // it with this source.
        if (width == dataWidth && height == dataHeight) {
            return data;
        }

        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = top * dataWidth + left;
        // Full-width crops are contiguous rows, so one copy of width*height bytes from the crop
        // start is enough.
        if (width == dataWidth) {
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }
        byte[] yuv = data;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: "
                    + y);
        }
        int width = getWidth();
        // A row passed in by the caller is reused when it is long enough; otherwise a new array of
        // exactly width bytes is made.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

}
