/*
 * Declares one static int constant, assigned zero at class load.
 */
package chart.render;

public final class DefaultRenderer extends BarSeriesBuilder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
