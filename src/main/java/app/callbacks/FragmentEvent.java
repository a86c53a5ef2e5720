package app.callbacks;

/**
 * Fragment lifecycle steps the analytics core passes to a module's FragmentCallback.
 */
public enum FragmentEvent {
    Created,
    Destroyed
}
