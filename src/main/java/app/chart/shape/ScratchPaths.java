/*
 * One Path shared by all callers, holding whatever the last user left in it.
 */
package app.chart.shape;

import android.graphics.Path;

public final class ScratchPaths {
    public static final Path scratchPath = new Path();
}
