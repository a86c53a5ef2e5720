/*
 * Contract for snap targeting; by default adjustOffset returns the fling distance unchanged.
 */
package app.compose.gestures;

public interface SnapBehavior {

    default float adjustOffset(float velocity, float estimatedOffset) {
        return estimatedOffset;
    }

    float snapOffsetFor(float offsetToFling);
}
