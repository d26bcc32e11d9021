// Stand-in for BGAQRCode core 1.3.x (not served): scanner view. There is no camera here: camera frames are the
// bitmaps handed to onPreviewFrame (while the camera is started and spotting), and pictures go through
// decodeQRCode. Decoding runs on a worker thread; the Delegate is called on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Average luma (0-255) under which a frame counts as dark. */
    private static final int DARK_LUMA = 60;
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private boolean previewing;
    private boolean spotting;
    private boolean frameInFlight;
    private boolean flashlightOn;
    private Boolean lastDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes a frame or picture; null or empty when it holds no code. Called on a worker thread. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Only checks the camera permission and sets a flag, unlike the library, which opens the
     * camera here and starts its preview.
     */
    public void startCamera() {
        if (previewing) return;
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        previewing = true;
        lastDark = null;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        previewing = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        // Only records the state, and only while the camera counts as started; no torch is
        // switched on here, unlike the library, which turns on the camera flash.
        flashlightOn = previewing;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** One camera frame. Used only while the camera is started and spotting; the first code found stops spotting. */
    public void onPreviewFrame(final Bitmap frame) {
        if (!previewing || !spotting || frameInFlight || frame == null) return;
        frameInFlight = true;
        DECODER.execute(() -> {
            boolean isDark = false;
            String found = null;
            try {
                isDark = averageLuma(frame) < DARK_LUMA;
                Bitmap area = frame;
                if (mScanBoxView.isOnlyDecodeScanBoxArea()) {
                    Rect box = mScanBoxView.getScanBoxAreaRect(frame.getWidth(), frame.getHeight());
                    area = box.isEmpty() ? null : Bitmap.createBitmap(frame, box.left, box.top, box.width(), box.height());
                }
                found = decode(area);
            } catch (RuntimeException ignored) {
            }
            final boolean dark = isDark;
            final String result = found;
            mainHandler.post(() -> {
                frameInFlight = false;
                if (!previewing) return;
                if (mDelegate != null && (lastDark == null || lastDark != dark)) {
                    lastDark = dark;
                    mDelegate.onCameraAmbientBrightnessChanged(dark);
                }
                if (spotting && result != null && !result.isEmpty()) {
                    spotting = false;
                    if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    /** Decodes a picture file; the result (null when none) goes to onScanQRCodeSuccess. */
    public void decodeQRCode(final String picturePath) {
        DECODER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new BufferedInputStream(new FileInputStream(picturePath))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException ignored) {
            }
            deliver(decode(bitmap));
        });
    }

    /** Decodes a picture; the result (null when none) goes to onScanQRCodeSuccess. */
    public void decodeQRCode(final Bitmap bitmap) {
        DECODER.execute(() -> deliver(decode(bitmap)));
    }

    private String decode(Bitmap bitmap) {
        try {
            return bitmap == null ? null : processBitmapData(bitmap);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void deliver(final String result) {
        mainHandler.post(() -> {
            if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
        });
    }

    private static int averageLuma(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = Math.max(1, Math.min(w, h) / 32);
        long sum = 0;
        int count = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int p = bitmap.getPixel(x, y);
                sum += (299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000;
                count++;
            }
        }
        return count == 0 ? 0 : (int) (sum / count);
    }
}
