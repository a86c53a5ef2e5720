/*
 * Compares two direction codes for equality; the snap behaviours branch on codes 0, 1 and 2 with
 * it.
 */
package app.compose.gestures;

import kotlin.jvm.JvmInline;

@JvmInline
public final class DirectionKt {

    public static final boolean isSameDirection(int direction, int other) {
        boolean result;
        if (direction == other) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
