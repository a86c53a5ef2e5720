package app.callbacks;

/**
 * Activity lifecycle steps the analytics core passes to a module's ActivityCallback.
 */
public enum ActivityEvent {
    Created,
    RESUMED,
    PAUSED,
    Destroyed
}
