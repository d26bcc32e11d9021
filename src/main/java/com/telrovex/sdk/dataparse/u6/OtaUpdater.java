/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.telrovex.sdk.dataparse.u6;

public class OtaUpdater {
}
