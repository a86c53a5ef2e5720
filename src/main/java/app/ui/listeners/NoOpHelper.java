/*
 * Static method with an empty body, for places that need a callback that does nothing.
 */
package app.ui.listeners;

public final class NoOpHelper {
    public static void noOp() {
    }
}
