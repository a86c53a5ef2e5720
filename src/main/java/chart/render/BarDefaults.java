/*
 * Holds one static index constant, set to zero in a static initializer.
 */
package chart.render;

public final class BarDefaults extends BarChartBuilder {

    public final static int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
