/*
 * Runs a Camera2 session whose device, session and image callbacks all execute on one private
 * handler thread. openCamera picks the camera and sizes and creates the ImageReader. onOpened then
 * stores the device and calls startPreview, which builds a session holding both the preview
 * surface and the reader surface. takePic works only once that session exists, and each captured
 * frame returns through the reader to savePicture. closeCamera tears down the session, device and
 * reader and bumps a generation counter, so an open still in flight discards its camera instead of
 * reviving the old state.
 */
package com.telrovex.app.module.a4print.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Camera2 preview on a TextureView with JPEG capture. Opens the back camera once the texture is
 * ready; exchangeCamera switches between back and front. A taken picture is written to the app's
 * Pictures folder. Camera work runs on its own handler thread, which releaseThread closes.
 */
public class CameraHelper {

    private final Activity activity;
    private final TextureView textureView;
    private final CameraManager cameraManager;
    private final HandlerThread handlerThread;
    private final Handler handler;
    private int facing = CameraCharacteristics.LENS_FACING_BACK;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private Size previewSize;
    /**
     * Counts closes: openCamera captures the value and onOpened keeps the device only if no
     * closeCamera ran since. Example: a switch closes (0 to 1) and reopens with 1, so a late
     * onOpened from the first open, still holding 0, closes its camera. It is volatile because the
     * increment runs on the caller's thread while onOpened reads it on the camera thread.
     */
    private volatile int openGeneration;

    public CameraHelper(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
        this.cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        handlerThread = new HandlerThread("CameraThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // If the surface already exists no availability callback would fire, so the camera opens
        // at once; otherwise opening waits for onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // The device is released before its output surface goes away; returning true
                    // lets the TextureView release the SurfaceTexture itself.
                    closeCamera();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    public void takePic() {
        // Until onConfigured has stored a session there is nothing to capture into, so the call is
        // silently ignored.
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the reader surface is targeted, so the still reaches savePicture through the
            // reader's listener and not the preview.
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureSession.capture(builder.build(), null, handler);
        } catch (CameraAccessException e) {
            LogUtils.e(e);
        }
    }

    public void exchangeCamera() {
        // Flipping before the close and reopen makes openCamera search for the other lens; if no
        // camera has that facing, openCamera returns and the preview stays closed.
        facing = facing == CameraCharacteristics.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        closeCamera();
        openCamera();
    }

    public void releaseThread() {
        closeCamera();
        // quitSafely lets queued messages finish before the looper stops; no camera callbacks are
        // handled afterwards, so this is the last call on the helper.
        handlerThread.quitSafely();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        try {
            String cameraId = null;
            // Takes the first id whose reported LENS_FACING equals facing; ids that report none
            // are skipped.
            for (String id : cameraManager.getCameraIdList()) {
                Integer lens = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lens != null && lens == facing) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                return;
            }
            StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return;
            }
            // Orders sizes by pixel count, with the width cast to long so the product cannot
            // overflow int; 4000x3000 (12,000,000) beats 1920x1080 (2,073,600).
            Comparator<Size> byArea = (a, b) -> Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight());
            Size pictureSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), byArea);
            previewSize = Collections.max(Arrays.asList(map.getOutputSizes(SurfaceTexture.class)), byArea);
            // maxImages is 1, so only one captured image can be held at a time; savePicture closes
            // each image as soon as its bytes are copied.
            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(reader -> savePicture(reader.acquireNextImage()), handler);
            // Captured before the open is requested, so onOpened can tell whether closeCamera ran
            // while the open was pending.
            final int generation = openGeneration;
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (generation != openGeneration) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            LogUtils.e(e);
        }
    }

    private void startPreview() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null || cameraDevice == null) {
            return;
        }
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface surface = new Surface(texture);
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            // Both surfaces go into the session because a later still request can only target
            // surfaces the session was created with.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    try {
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        LogUtils.e(e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    LogUtils.e("camera preview configuration failed");
                }
            }, handler);
        } catch (CameraAccessException e) {
            LogUtils.e(e);
        }
    }

    private void savePicture(Image image) {
        if (image == null) {
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // Closing before the file write frees the reader's only slot for the next capture; the
        // copied array no longer depends on the image.
        image.close();
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            // This runs on the camera thread, so toasts are posted to the UI thread; any exception
            // while opening or writing the file shows the failure toast instead.
            activity.runOnUiThread(() -> TubeToast.show(R.string.save_succ));
        } catch (Exception e) {
            LogUtils.e(e);
            activity.runOnUiThread(() -> TubeToast.show(R.string.save_failed));
        }
    }

    private void closeCamera() {
        // Incremented first, so any open still pending sees a new generation and closes its camera
        // on arrival.
        openGeneration++;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
