/*
 * Holds one integer constant that its static initializer sets to zero.
 */
package app.chart.shape;

import android.graphics.Path;

public final class PathDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Path();
    }
}
