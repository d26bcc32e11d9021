/*
 * Adds one abstract method to OnPrintStatusListener, so any concrete subclass must handle upload
 * completion as well as print status.
 */
package com.telrovex.app.module.edit;

import com.telrovex.sdk.callback.OnPrintStatusListener;

/**
 * Upload listener that is also a print status listener; printComplete gets the comma-joined
 * URLs of all uploaded pictures once every upload has succeeded.
 */
public abstract class UploadPicturesStatusListenerOn extends OnPrintStatusListener {

    public abstract void printComplete(String myNumbers);
}
