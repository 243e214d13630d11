package com.dalrevex.dalrevex4android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dalrevex.dalrevex4android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 40000072;
    public static final String VERSION_NAME = "4.0.0-beta2";
}
