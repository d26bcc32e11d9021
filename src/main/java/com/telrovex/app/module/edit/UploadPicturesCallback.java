/*
 * Print callback extension whose completion hook receives a file name rather than a success flag.
 */
package com.telrovex.app.module.edit;

import com.telrovex.sdk.callback.PrintCallback;

public interface UploadPicturesCallback extends PrintCallback {

    void printComplete(String filename);
}
