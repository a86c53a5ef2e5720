package tracking

/**
 * The user's analytics choice as the analytics core stores it (an int). The core starts at -2
 * (no choice yet); the application stores 1 (everything, with personal data) or 4 when the SDK
 * settings ask for consent, else -1 (nothing). The constants' order is the one the settings
 * screen's state mapping (SettingsStateUpdater) relies on.
 */
enum class TrackingLevel(val value: Int) {
    USAGE_AND_CRASH_TRACKING_WITH_PII(1),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(2),
    ONLY_USAGE_TRACKING_WITH_PII(3),
    ONLY_USAGE_TRACKING_WITHOUT_PII(4),
    ONLY_CRASH_TRACKING_WITH_PII(5),
    ONLY_CRASH_TRACKING_WITHOUT_PII(6),
    NO_TRACKING(-1),
    UNKNOWN(-2)
}
