package app.callbacks;

/**
 * App-level lifecycle steps the analytics core passes to a module's ResultCallback: the app comes to
 * the foreground (ON_START) or goes to the background (ON_STOP).
 */
public enum LifeCycleEvent {
    ON_START,
    ON_STOP
}
