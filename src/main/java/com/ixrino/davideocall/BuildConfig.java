package com.ixrino.davideocall;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ixrino.davideocall";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "13.1.2";
}
