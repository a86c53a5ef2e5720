package app.callbacks;

/**
 * Activity lifecycle steps the analytics core passes to a module's ActivityCallback.
 */
public enum ActivityEvent {
    RESUMED,
    PAUSED
}
