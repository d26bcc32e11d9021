/*
 * Print callback extension adding one completion hook that takes a success flag.
 */
package com.telrovex.app.module.edit;

import com.telrovex.sdk.callback.PrintCallback;

public interface PutyPrintCallback extends PrintCallback {

    void printComplete(boolean success);
}
