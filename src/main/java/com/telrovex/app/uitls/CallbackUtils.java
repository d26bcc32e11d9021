/*
 * Callback base with empty overloads; subclasses override only the ones they need.
 */
package com.telrovex.app.uitls;

public abstract class CallbackUtils {

    public void onCallback(float data, Object tag) {}

    public void onCallback(boolean b, Object tag) {}

    public void onCallback(int c, Object tag) {
    }
}
