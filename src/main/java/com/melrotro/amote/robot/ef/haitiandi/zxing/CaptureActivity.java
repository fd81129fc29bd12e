/*
 * QR scan screen. The camera opens in surfaceCreated the first time the surface appears, opens
 * again in onResume when the surface already exists, and closes in onPause. A reader limited to QR
 * codes decodes the luminance of each preview frame; frames without a code are skipped, and the
 * first decoded text closes the camera and finishes the activity with RESULT_OK.
 */
package com.melrotro.amote.robot.ef.haitiandi.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.haitiandi.R;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scan screen. Shows the camera preview, decodes its frames until one holds a QR code, and
 * returns the code's text as the result: extra "Bundle" holding the String "resultString".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {
    /**
     * Null whenever the camera is closed; openCamera and closeCamera test it.
     */
    Camera camera;
    /**
     * Read once when the camera opens; onPreviewFrame assumes every frame has this size.
     */
    private Camera.Size previewSize;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * Set between the surface's created and destroyed callbacks, so onResume knows whether it can
     * open the camera now or must wait for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * A single reader for the activity, configured in onCreate and reset after each frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        surfaceView.getHolder().addCallback(this);

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Limiting the formats to QR means no other barcode types are tried on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Result points found during decoding go to ViewfinderPointCallback, which is built around
        // the viewfinder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderPointCallback(viewfinderView));
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Closing before super.onPause releases the camera whenever the screen leaves the
        // foreground.
        closeCamera();
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        // Prevents a second open when both onResume and surfaceCreated call this.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(holder);
            // The frames stay landscape; the preview is turned for the portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Logger.error("open camera failed " + e.getMessage());
            // On any failure a partly opened camera is released, and the screen finishes without
            // setting a result, so the caller receives RESULT_CANCELED.
            closeCamera();
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before the camera stops and is released, so no frame arrives
            // for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = previewSize;
        // The viewfinder needs the frame size to map result points onto the screen.
        viewfinderView.frameWidth = size.width;
        viewfinderView.frameHeight = size.height;
        // NV21: the first width * height bytes are the luminance plane
        YuvLuminanceSource source = new YuvLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame; wait for the next one.
            return;
        } finally {
            // The finally block resets the reader after a decoded frame and after a failed one, so
            // no decoding state carries into the next frame.
            reader.reset();
        }
        handleDecode(result.getText());
    }

    private void handleDecode(String text) {
        Logger.info("scan result " + text);
        // Closing the camera first stops further preview frames, so only one result is returned.
        closeCamera();
        Bundle bundle = new Bundle();
        bundle.putString("resultString", text);
        Intent intent = new Intent();
        intent.putExtra("Bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera is closed in onPause.
        hasSurface = false;
    }
}
