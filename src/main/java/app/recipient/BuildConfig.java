package app.recipient;

/**
 * Build constants the signing screens read (what the Android build would generate for them).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** Qualified electronic signatures are not offered unless the user's feature flags allow them. */
    public static final boolean IS_READY_FOR_QES_SIGNATURE = false;
}
