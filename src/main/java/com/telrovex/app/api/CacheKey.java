/*
 * Holds the names of the NetworkCache entries and a few print-mode values, and clears the
 * account-bound caches on logout. logoutClearCache lists the NetworkCache folder under the app's
 * files directory and deletes each file whose name starts with one of LOGIN_CACHES, so files named
 * from id-extended keys are caught by their prefix.
 */
package com.telrovex.app.api;

import com.telrovex.app.base.PrintApplication;

import java.io.File;

/**
 * Names of the offline response caches kept by NetworkCache. Most are prefixes that callers extend
 * with ids, so every value is distinct and none is a prefix of another.
 */
public class CacheKey {

    public static final String POSTER_GET = "POSTER_GET";
    public static final String TEMPLATE_HOT_GET = "TEMPLATE_HOT_GET";
    public static final String TEMPLATE_CLASSIFICATION_GET = "TEMPLATE_CLASSIFICATION_GET";
    public static final String TEMPLATE_GET_PUBLIC_LIST = "TEMPLATE_GET_PUBLIC_LIST";
    public static final String TEMPLATE_GET_PRIVATE_LIST = "TEMPLATE_GET_PRIVATE_LIST";
    public static final String TEMPLATE_GET_DETAILS = "TEMPLATE_GET_DETAILS";
    public static final String TEMPLATE_GET_BY_CONSUMABLE_ID = "TEMPLATE_GET_BY_CONSUMABLE_ID";
    public static final String LOGO_CLASSIFICATION_GET = "LOGO_CLASSIFICATION_GET";
    public static final String LOGO_GET_LIST = "LOGO_GET_LIST";
    public static final String LOGO_YY_GET_LISTYY = "LOGO_YY_GET_LISTYY";
    public static final String BACKGROUND_YY_GET_LISTYY = "BACKGROUND_YY_GET_LISTYY";
    public static final String EXCEL_GET_LIST = "EXCEL_GET_LIST";
    public static final String EXCEL_GET_ITEM = "EXCEL_GET_ITEM";

    /**
     * Classification id of the local "My" logo category, which is not a server category.
     */
    public static final String PRIVATE_LOGO_LIST_ID = "PRIVATE_LOGO_LIST_ID";

    /**
     * Values of PRINT_SAVE_OR_HISTORY: whether a stored label was saved by the user or kept as
     * print history.
     */
    public static final String PRINT_SAVE_TYPE = "PRINT_SAVE_TYPE";
    public static final String PRINT_HISTORY_TYPE = "PRINT_HISTORY_TYPE";
    /**
     * Set before each local save, and stored with the label.
     */
    public static String PRINT_SAVE_OR_HISTORY = PRINT_SAVE_TYPE;

    public static final String INDUSTRIAL_OR_FAMILY_SERIES_TYPE = "INDUSTRIAL_OR_FAMILY_SERIES_TYPE";

    /**
     * Caches written only while logged in (HttpUtil.post with isLoging). They belong to the account.
     */
    private static final String[] LOGIN_CACHES = {TEMPLATE_GET_PRIVATE_LIST, EXCEL_GET_LIST, EXCEL_GET_ITEM};

    /**
     * Deletes the cached responses of the logged-out account, so the next user cannot see them
     * offline. Public caches stay.
     */
    public static void logoutClearCache() {
        File dir = new File(PrintApplication.getInstance().getFilesDir(), "NetworkCache");
        File[] files = dir.listFiles();
        // listFiles gives null when the folder does not exist yet or cannot be read; there is then
        // nothing to clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            for (String prefix : LOGIN_CACHES) {
                // Prefix test: a file named EXCEL_GET_ITEM42 is removed, while
                // TEMPLATE_GET_PUBLIC_LIST files never match TEMPLATE_GET_PRIVATE_LIST.
                if (file.getName().startsWith(prefix)) {
                    // The result of delete is ignored, so a file that cannot be removed stays;
                    // break stops checking further prefixes for this file.
                    file.delete();
                    break;
                }
            }
        }
    }
}
