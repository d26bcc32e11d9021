package com.telrovex.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telrovex.app";
    public static final int App = 1;
    public static final String BUILD_TYPE = "release";
    public static final String BaseUrl = "https://app.labelmaker.example:8088/";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "puty";
    public static final int VERSION_CODE = 268;
    public static final String VERSION_NAME = "2.2.9";
}
