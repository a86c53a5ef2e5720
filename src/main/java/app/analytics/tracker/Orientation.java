/*
 * Two screen orientations, each carrying a fixed int code: PORTRAIT 0 and LANDSCAPE 1.
 */
package app.analytics.tracker;

public enum Orientation {
    PORTRAIT(0),
    LANDSCAPE(1);

    public final int value;

    Orientation(int value) {
        this.value = value;
    }
}
