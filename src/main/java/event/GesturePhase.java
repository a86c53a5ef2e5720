package event;

/**
 * Where a continuous gesture is: starting, moving, or ended.
 */
public enum GesturePhase {
    BEGIN, UPDATE, END
}
