/*
 * Holds pan, zoom and rotate interaction states, and exposes a shared NONE instance built in the
 * static initializer with all three set to InteractionState.ENABLED.
 */
package app.config2;

import S3.InteractionState;

import java.util.HashMap;

public final class ActivityFilter {
    public static final ActivityFilter NONE;
    /**
     * The fields are public and non-final, so assigning to NONE's fields changes them for every
     * user of NONE.
     */
    public InteractionState panHandler;
    public InteractionState zoomHandler;
    public InteractionState rotateHandler;

    static {
        ActivityFilter filter = new ActivityFilter();
        InteractionState enabled = InteractionState.ENABLED;
        filter.panHandler = enabled;
        filter.zoomHandler = enabled;
        filter.rotateHandler = enabled;
        new HashMap<>();
        NONE = filter;
    }
}
