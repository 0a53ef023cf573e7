/*
 * Shows the camera preview full screen and decodes each preview frame for a QR code. The first
 * text found is posted on the default EventBus as QRcodeResult, and then the screen finishes. The
 * camera is opened in onResume and released in onPause, so it is held only while the screen is in
 * front. The found flag stops frames that arrive after a success from posting a second result.
 */
package com.obnorel.app.app.scancode.mvp.ui.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obnorel.app.app.eventmsg.QRcodeResult;

import org.simple.eventbus.EventBus;

import java.io.IOException;

import logging.util.Logger;

/**
 * 扫一扫: shows the camera preview and decodes its frames; the first QR code found is posted as
 * QRcodeResult and the screen closes.
 */
public class ScanQrCodeActivity extends AppCompatActivity implements Camera.PreviewCallback {
    SurfaceView preview;
    private Camera camera;
    private boolean found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new SurfaceView(this);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If open or any later step throws, the error is logged and the screen stays without a
            // preview; when a later step throws, camera is already set, so onPause still releases
            // it.
            camera = Camera.open();
            camera.setPreviewDisplay(preview.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Logger.log("相机打开失败" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Clearing the callback first means no more frames reach onPreviewFrame once the
            // camera is stopped and released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Back to null so that a second onPause, or one after a failed open, skips the
            // release.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (found || data == null) {
            return;
        }
        // The size comes from the camera on each frame; at 640x480, for example, the first 307200
        // bytes are the brightness plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            found = true;
            EventBus.getDefault().post(new QRcodeResult(text));
            finish();
        }
    }

    /**
     * The text of the QR code in a preview frame (NV21: its first width * height bytes are the
     * brightness), or null when the frame holds none.
     */
    static String decode(byte[] frame, int width, int height) {
        // The crop is the whole frame, from left 0 and top 0 at full width and height, and false
        // leaves it unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
