/*
 * Callback pair for recognition: onResult receives the text, and onError receives the OCR SDK's
 * own error object.
 */
package com.telrovex.app.module.tubeprinter.listener;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Result of recognising the text in a picture.
 */
public interface ImageRecognitionListener {

    /**
     * The recognised text, one line per recognised line.
     */
    void onResult(String result);

    void onError(OCRError error);
}
