/*
 * Integer ids for data binding variables, mapped back to names elsewhere.
 */
package com.telrovex.app;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int fragment = 2;
    public static final int viewModel = 3;
}
