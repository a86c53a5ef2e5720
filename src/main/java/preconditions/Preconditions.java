/*
 * Throws IllegalStateException with a formatted message when the condition is false; the message
 * is formatted only when the check fails.
 */
package preconditions;

public final class Preconditions {

    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
