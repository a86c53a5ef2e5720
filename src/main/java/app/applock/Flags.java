/*
 * Holds one global, mutable switch named enabled, which starts true.
 */
package app.applock;

public final class Flags {
    public static boolean enabled = true;
}
