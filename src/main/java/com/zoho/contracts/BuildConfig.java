package com.zoho.contracts;

/**
 * Build constants of the app (what the Android build would generate for it).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zoho.contracts";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.3";
}
