// Stand-in for the Baidu OCR SDK (proprietary, not on any registry). There is no cloud service here: a picture is
// answered from what it carries itself, namely a side-car text file "<picture path>.txt" (one word entry per
// non-empty line) or the QR/bar codes ZXing finds in it (one entry per code). Anything else gets an OCRError
// saying the OCR service is not available. Work runs on a worker thread, callbacks on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OCR {
    private static final int ERROR_IMAGE = 216201;
    private static final int ERROR_SERVICE_UNAVAILABLE = 282000;
    private static volatile OCR instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            synchronized (OCR.class) {
                if (instance == null) instance = new OCR();
            }
        }
        return instance;
    }

    /**
     * No access token is needed here, whereas the SDK requires token initialisation before any
     * recognition call.
     */
    public void recognizeGeneralBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        worker.execute(() -> {
            try {
                final GeneralResult result = new GeneralResult(recognize(params.getImageFile()));
                mainHandler.post(() -> listener.onResult(result));
            } catch (final OCRError e) {
                mainHandler.post(() -> listener.onError(e));
            } catch (final RuntimeException e) {
                mainHandler.post(() -> listener.onError(new OCRError(ERROR_IMAGE, "image cannot be read: " + e)));
            }
        });
    }

    private static List<WordSimple> recognize(File image) throws OCRError {
        if (image == null || !image.isFile()) throw new OCRError(ERROR_IMAGE, "image file not found: " + image);
        List<WordSimple> words = new ArrayList<>();
        File sideCar = new File(image.getPath() + ".txt");
        if (sideCar.isFile()) {
            try {
                for (String line : Files.readAllLines(sideCar.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) words.add(new WordSimple(line));
                }
            } catch (IOException e) {
                throw new OCRError(ERROR_IMAGE, "cannot read " + sideCar + ": " + e.getMessage());
            }
            return words;
        }
        Bitmap bitmap;
        try (InputStream in = new BufferedInputStream(new FileInputStream(image))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) throw new OCRError(ERROR_IMAGE, "image cannot be decoded: " + image);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result[] codes = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            for (Result code : codes) words.add(new WordSimple(code.getText()));
        } catch (NotFoundException ignored) {
        }
        if (words.isEmpty()) throw new OCRError(ERROR_SERVICE_UNAVAILABLE, "OCR service is not available");
        return words;
    }
}
