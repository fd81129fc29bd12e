package com.melrotro.amote.robot.ef.haitiandi.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melrotro.amote.robot.haitiandi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

/** The scan screen reads a QR code from a camera frame and hands its text back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void qrCodeInPreviewFrameIsReturnedAsResultString() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        // the preview surface comes up, which opens the camera
        SurfaceView preview = (SurfaceView) activity.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = activity.camera;
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());

        // a frame with no code in it: the screen keeps scanning
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 0xff);
        shadowOf(camera).invokePreviewCallback(blank);
        assertTrue(!activity.isFinishing());

        // a frame showing the robot's QR code
        String text = "robot_1@*@127.0.0.1";
        shadowOf(camera).invokePreviewCallback(nv21Frame(text, size.width, size.height));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(text, result.getBundleExtra("Bundle").getString("resultString"));
    }

    /** NV21: a luminance byte per pixel (black where the code has a module), then chroma at 128. */
    private static byte[] nv21Frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xff);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
